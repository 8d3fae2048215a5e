// Stand-in for the host program: gui.installation.RobotInstallation, plain.
package gui.installation;

import com.ur.polyscope.version.Version;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * The robot installation: it holds the installation nodes and knows the versions it was created
 * and last saved in.
 */
public class RobotInstallation extends DefaultMutableTreeNode {

	private final Version createdInVersion;
	private final Version lastSavedInVersion;

	public RobotInstallation(Version createdInVersion, Version lastSavedInVersion) {
		this.createdInVersion = createdInVersion;
		this.lastSavedInVersion = lastSavedInVersion;
	}

	public Version getCreatedInVersion() {
		return createdInVersion;
	}

	public Version getLastSavedInVersion() {
		return lastSavedInVersion;
	}
}
