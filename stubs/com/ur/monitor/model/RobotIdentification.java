// Stand-in for the host program: com.ur.monitor.model.RobotIdentification, plain.
package com.ur.monitor.model;

public class RobotIdentification {}
