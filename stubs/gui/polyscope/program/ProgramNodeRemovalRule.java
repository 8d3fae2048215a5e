// Stand-in for the host program: gui.polyscope.program.ProgramNodeRemovalRule, plain.
package gui.polyscope.program;

import gui.program.ProgramNode;

/**
 * Decides whether a node may be removed from its parent.
 */
public interface ProgramNodeRemovalRule {

	boolean canRemove(ProgramNode toRemove);

	String getErrorMessage(ProgramNode toRemove);
}
