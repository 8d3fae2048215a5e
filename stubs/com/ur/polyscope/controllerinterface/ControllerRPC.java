// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.ControllerRPC, a plain device stand-in.
package com.ur.polyscope.controllerinterface;

public interface ControllerRPC {

	/**
	 * "ok" when the expression is accepted, else an error message.
	 */
	String parseExpressionCheck(String expression);
}
