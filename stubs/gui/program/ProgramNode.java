// Stand-in for the host program: gui.program.ProgramNode, plain.
package gui.program;

import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeNode;

/**
 * A node of the program tree; it holds its children.
 */
public class ProgramNode extends DefaultMutableTreeNode {

	/**
	 * The nearest node above this one that defines the motion, or null.
	 */
	public MotionDefiningNode getMotionDefiningNode() {
		TreeNode parent = getParent();
		while (parent != null) {
			if (parent instanceof MotionDefiningNode) {
				return (MotionDefiningNode) parent;
			}
			parent = parent.getParent();
		}
		return null;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName();
	}
}
