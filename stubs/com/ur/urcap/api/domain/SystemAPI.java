// Stand-in for the plug-in API type com.ur.urcap.api.domain.SystemAPI: only the members this project uses.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.robot.RobotModel;
import com.ur.urcap.api.domain.system.SystemSettings;

public interface SystemAPI {

	SystemSettings getSystemSettings();

	SoftwareVersion getSoftwareVersion();

	RobotModel getRobotModel();
}
