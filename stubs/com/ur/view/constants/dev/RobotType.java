// Stand-in for the host program: com.ur.view.constants.dev.RobotType, plain.
package com.ur.view.constants.dev;

public enum RobotType {
	UNDEFINED
}
