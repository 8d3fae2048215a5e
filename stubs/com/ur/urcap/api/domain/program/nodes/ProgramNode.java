// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.ProgramNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes;

public interface ProgramNode {
}
