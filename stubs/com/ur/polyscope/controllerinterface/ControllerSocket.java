// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.ControllerSocket, a plain device stand-in:
// the stand-in controller is always there.
package com.ur.polyscope.controllerinterface;

public class ControllerSocket {

	public static boolean isConnected() {
		return true;
	}
}
