// Stand-in for the host program: gui.polyscope.program.NoChildrenForLeafNodes, plain.
package gui.polyscope.program;

import gui.program.ProgramNode;

/**
 * Refuses children under nodes that take none.
 */
public class NoChildrenForLeafNodes implements ProgramNodeInsertionRule {

	@Override
	public boolean canInsert(ProgramNode toInsert, ProgramNode parent, int index) {
		return parent.getAllowsChildren();
	}

	@Override
	public String getErrorMessage(ProgramNode toInsert, ProgramNode parent, int index) {
		return parent + " cannot have children";
	}
}
