// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.structure.URCapProgramNodeInterfaceVisitor: only the members this project uses.
package com.ur.urcap.api.domain.program.structure;

public abstract class URCapProgramNodeInterfaceVisitor<T> extends ProgramNodeVisitor {

	public abstract void visitURCapAs(T urCapNode, int index, int depth);
}
