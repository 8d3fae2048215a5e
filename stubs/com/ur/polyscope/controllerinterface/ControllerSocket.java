// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.ControllerSocket, a plain device stand-in.
package com.ur.polyscope.controllerinterface;

public class ControllerSocket {}
