// Stand-in for the host program: com.ur.view.domain.installation.PreSetInstallation, plain.
package com.ur.view.domain.installation;

import gui.installation.RobotInstallation;

/**
 * Extension point: called before a loaded installation replaces the current one.
 */
public interface PreSetInstallation {
	void preLoad(RobotInstallation oldInstallation, RobotInstallation newInstallation);
}
