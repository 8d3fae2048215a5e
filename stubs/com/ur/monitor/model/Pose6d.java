// Stand-in for the host program: com.ur.monitor.model.Pose6d, plain.
package com.ur.monitor.model;

public class Pose6d {}
