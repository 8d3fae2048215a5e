// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.robotmessage.RobotMessage, a plain device stand-in.
package com.ur.polyscope.controllerinterface.robotmessage;

public class RobotMessage {}
