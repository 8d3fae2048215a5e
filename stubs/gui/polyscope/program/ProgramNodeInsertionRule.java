// Stand-in for the host program: gui.polyscope.program.ProgramNodeInsertionRule, plain.
package gui.polyscope.program;

import gui.program.ProgramNode;

/**
 * Decides whether a node may be inserted under a parent at an index.
 */
public interface ProgramNodeInsertionRule {

	boolean canInsert(ProgramNode toInsert, ProgramNode parent, int index);

	String getErrorMessage(ProgramNode toInsert, ProgramNode parent, int index);
}
