// Stand-in for the host program: gui.program.MoveNode, plain.
package gui.program;

import gui.program.services.GeomFeatureReferenceBase;

public class MoveNode extends MotionDefiningNode {

	private double speed;
	private double acceleration;
	private double sharedProcessMoveBlendRadius;
	private GeomFeatureReferenceBase featureReference;

	public double getSpeed() {
		return speed;
	}

	public void setSpeed(double speed) {
		this.speed = speed;
	}

	public double getAcceleration() {
		return acceleration;
	}

	public void setAcceleration(double acceleration) {
		this.acceleration = acceleration;
	}

	public double getSharedProcessMoveBlendRadius() {
		return sharedProcessMoveBlendRadius;
	}

	public void setSharedProcessMoveBlendRadius(double sharedProcessMoveBlendRadius) {
		this.sharedProcessMoveBlendRadius = sharedProcessMoveBlendRadius;
	}

	public GeomFeatureReferenceBase getFeatureReference() {
		return featureReference;
	}

	public void setFeatureReference(GeomFeatureReferenceBase featureReference) {
		this.featureReference = featureReference;
	}
}
