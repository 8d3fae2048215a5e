// Stand-in for the host program: gui.polyscope.InstallationTreeSelector, plain.
package gui.polyscope;

import javax.inject.Singleton;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The tree of installation nodes.
 */
@Singleton
public class InstallationTreeSelector extends JTree {

	public InstallationTreeSelector() {
		super(new DefaultMutableTreeNode("Installation"));
	}

	public void revalidateTree() {
		revalidate();
		repaint();
	}
}
