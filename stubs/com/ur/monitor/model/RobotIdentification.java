// Stand-in for the host program: com.ur.monitor.model.RobotIdentification, plain: the robot type and serial
// number given in the system properties "robot.type" and "robot.serial".
package com.ur.monitor.model;

import com.ur.view.constants.dev.RobotType;

public class RobotIdentification {

	public RobotType robotType() {
		return RobotType.valueOf(System.getProperty("robot.type", RobotType.UNDEFINED.name()));
	}

	public String serialAsString() {
		return System.getProperty("robot.serial", "");
	}
}
