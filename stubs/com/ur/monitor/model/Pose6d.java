// Stand-in for the host program: com.ur.monitor.model.Pose6d, plain: a position in m and an axis-angle
// rotation in rad.
package com.ur.monitor.model;

import javax.vecmath.Tuple3d;

public class Pose6d {

	private final double x;
	private final double y;
	private final double z;
	private final double rx;
	private final double ry;
	private final double rz;

	public Pose6d(double x, double y, double z, double rx, double ry, double rz) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.rx = rx;
		this.ry = ry;
		this.rz = rz;
	}

	public Pose6d(Tuple3d position, Tuple3d rotation) {
		this(position.x, position.y, position.z, rotation.x, rotation.y, rotation.z);
	}

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public double getZ() {
		return z;
	}

	public double getRX() {
		return rx;
	}

	public double getRY() {
		return ry;
	}

	public double getRZ() {
		return rz;
	}

	/**
	 * x, y, z, rx, ry, rz.
	 */
	public double[] toArray() {
		return new double[] { x, y, z, rx, ry, rz };
	}

	/**
	 * Whether every component differs by at most epsilon.
	 */
	public boolean epsilonEquals(Pose6d other, double epsilon) {
		return Math.abs(x - other.x) <= epsilon && Math.abs(y - other.y) <= epsilon && Math.abs(z - other.z) <= epsilon
				&& Math.abs(rx - other.rx) <= epsilon && Math.abs(ry - other.ry) <= epsilon
				&& Math.abs(rz - other.rz) <= epsilon;
	}

	@Override
	public String toString() {
		return "p[" + x + ", " + y + ", " + z + ", " + rx + ", " + ry + ", " + rz + "]";
	}
}
