// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes;

public interface ProgramNodeFactory {}
