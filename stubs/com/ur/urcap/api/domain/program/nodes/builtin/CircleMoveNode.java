// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.CircleMoveNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface CircleMoveNode extends ProgramNode {
}
