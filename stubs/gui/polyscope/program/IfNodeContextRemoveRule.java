// Stand-in for the host program: gui.polyscope.program.IfNodeContextRemoveRule, plain.
package gui.polyscope.program;

import gui.program.IfNode;
import gui.program.ProgramNode;

import javax.swing.tree.TreeNode;

/**
 * An If node followed by its Else-If or Else nodes stays, so they are not left without it.
 */
public class IfNodeContextRemoveRule implements ProgramNodeRemovalRule {

	@Override
	public boolean canRemove(ProgramNode toRemove) {
		if (!(toRemove instanceof IfNode) || ((IfNode) toRemove).getType() != IfNode.Type.IF || toRemove.getParent() == null) {
			return true;
		}
		TreeNode next = toRemove.getNextSibling();
		return !(next instanceof IfNode && ((IfNode) next).getType() != IfNode.Type.IF);
	}

	@Override
	public String getErrorMessage(ProgramNode toRemove) {
		return toRemove + " is followed by Else-If or Else nodes";
	}
}
