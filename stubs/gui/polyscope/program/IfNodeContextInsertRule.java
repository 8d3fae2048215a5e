// Stand-in for the host program: gui.polyscope.program.IfNodeContextInsertRule, plain.
package gui.polyscope.program;

import gui.program.IfNode;
import gui.program.ProgramNode;

import javax.swing.tree.TreeNode;

/**
 * An Else-If or Else node goes right after an If or Else-If node under the same parent.
 */
public class IfNodeContextInsertRule implements ProgramNodeInsertionRule {

	@Override
	public boolean canInsert(ProgramNode toInsert, ProgramNode parent, int index) {
		if (!isElseOrElseIf(toInsert)) {
			return true;
		}
		if (index <= 0 || index > parent.getChildCount()) {
			return false;
		}
		TreeNode previous = parent.getChildAt(index - 1);
		return previous instanceof IfNode && ((IfNode) previous).getType() != IfNode.Type.ELSE;
	}

	@Override
	public String getErrorMessage(ProgramNode toInsert, ProgramNode parent, int index) {
		return toInsert + " must follow an If or Else-If node";
	}

	private static boolean isElseOrElseIf(ProgramNode node) {
		return node instanceof IfNode && ((IfNode) node).getType() != IfNode.Type.IF;
	}
}
