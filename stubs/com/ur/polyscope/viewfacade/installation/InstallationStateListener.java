// Stand-in for the host program: com.ur.polyscope.viewfacade.installation.InstallationStateListener, plain.
package com.ur.polyscope.viewfacade.installation;

public interface InstallationStateListener {

	void installationLoaded(IRobotInstallation installation);

	/**
	 * Does nothing; subclasses override what they listen to.
	 */
	class Template implements InstallationStateListener {
		@Override
		public void installationLoaded(IRobotInstallation installation) {
		}
	}
}
