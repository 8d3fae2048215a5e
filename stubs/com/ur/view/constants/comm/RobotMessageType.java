// Stand-in for the host program: com.ur.view.constants.comm.RobotMessageType, plain.
package com.ur.view.constants.comm;

public enum RobotMessageType {
	TEXT
}
