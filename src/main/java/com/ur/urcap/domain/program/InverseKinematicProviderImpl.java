/*
 * Computes inverse kinematics by handing the request to a new HMC instance, using the referenced
 * TCP when the reference resolves to one.
 */
package com.ur.urcap.domain.program;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.controllerinterface.HMC;
import com.ur.view.tcp.core.TCP;

import gui.program.services.TCPReference;

import javax.vecmath.Point3d;

public class InverseKinematicProviderImpl implements InverseKinematicProvider {
  @Override
  public JointPositionVector getInverseKinematics(Point3d position, Point3d tcpOrientation, JointPositionVector qNear, TCPReference tcpReference) {
    TCP tcp;
    if (tcpReference != null && tcpReference.dereference() != null) {
      tcp = tcpReference.dereference();
    } else {
      // A null reference, or one that dereferences to null, falls back to a default-constructed
      // TCP.
      tcp = new TCP();
    }

    return new HMC().getInverseKinematics(position, tcpOrientation, qNear, tcp);
  }

}
