// Stand-in for the plug-in API type com.ur.urcap.api.domain.URCapAPI: only the members this project uses.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.robot.RobotModel;
import com.ur.urcap.api.domain.system.SystemSettings;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;

/**
 * The whole API in one, as handed to HTML program node services.
 */
public interface URCapAPI extends ApplicationAPI {

	@Deprecated
	IOModel getIOs();

	@Deprecated
	FeatureModel getFeatures();

	ProgramModel getProgramModel();

	UserInteraction getUserInteraction();

	RobotModel getRobotModel();

	SoftwareVersion getSoftwareVersion();

	SystemSettings getSystemSettings();
}
