// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor: only the members this project uses.
package com.ur.urcap.api.domain.program.structure;

public class ProgramNodeVisitor {}
