// Stand-in for the host program: com.ur.monitor.model.JointPositionVector, plain.
package com.ur.monitor.model;

public class JointPositionVector {}
