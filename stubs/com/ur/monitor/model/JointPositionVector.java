// Stand-in for the host program: com.ur.monitor.model.JointPositionVector, plain: joint angles in rad, or
// undefined.
package com.ur.monitor.model;

public class JointPositionVector {

	private final double[] joints;

	/**
	 * An undefined vector.
	 */
	public JointPositionVector() {
		this.joints = null;
	}

	public JointPositionVector(double[] joints) {
		this.joints = joints.clone();
	}

	public boolean isUndefined() {
		return joints == null;
	}

	/**
	 * A copy of the joints; an undefined vector has six zeros.
	 */
	public double[] getJoints() {
		return joints == null ? new double[6] : joints.clone();
	}
}
