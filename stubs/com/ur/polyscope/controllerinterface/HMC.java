// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.HMC, a plain device stand-in.
package com.ur.polyscope.controllerinterface;

public class HMC {}
