// Stand-in for the plug-in API type com.ur.urcap.api.domain.robot.RobotModel: only the members this project uses.
package com.ur.urcap.api.domain.robot;

public interface RobotModel {

	RobotType getRobotType();

	String getSerialNumber();

	enum RobotType {
		UNKNOWN
	}
}
