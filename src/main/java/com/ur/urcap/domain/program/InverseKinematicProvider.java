/*
 * Declares how joint positions are found for a target position and orientation, given a nearby
 * joint configuration and a TCP.
 */
package com.ur.urcap.domain.program;

import com.ur.monitor.model.JointPositionVector;

import gui.program.services.TCPReference;

import javax.vecmath.Point3d;

public interface InverseKinematicProvider {

  JointPositionVector getInverseKinematics(Point3d position, Point3d tcpOrientation, JointPositionVector qNear, TCPReference tcpReference);

}
