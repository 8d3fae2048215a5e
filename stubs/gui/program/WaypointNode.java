// Stand-in for the host program: gui.program.WaypointNode, plain.
package gui.program;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;

import gui.program.services.TCPReference;

import javax.vecmath.Point3d;

public class WaypointNode extends ProgramNode implements NamedEntity {

	public static final String DEFAULT_NAME = "Waypoint";

	public enum BlendType {
		BLEND_WITH_RADIUS, NO_BLEND, SHARED_BLEND
	}

	public enum WaypointMotionType {
		JOINT_MOTION, SHARED_MOTION, TIME_MOTION, TOOL_MOTION
	}

	private String name = DEFAULT_NAME;
	private PositionNodeType type = PositionNodeType.FIXED;
	private Variable variable;
	private TCPReference tcpReference;

	private JointPositionVector jointPositionVector = new JointPositionVector();
	private Pose6d pose;
	private Pose6d poseInFeatureCoordinates;
	private JointPositionVector relativeFromJointPositionVector = new JointPositionVector();
	private Point3d relativeFromToolPosition = new Point3d();
	private Point3d relativeFromToolAxisAngle = new Point3d();

	private double blendRadius;
	private BlendType configuredBlendType = BlendType.NO_BLEND;

	private double nextMotionTime;
	private double jointSpeed;
	private double jointAcceleration;
	private double cartesianSpeed;
	private double cartesianAcceleration;
	private WaypointMotionType configuredWaypointMotionType = WaypointMotionType.SHARED_MOTION;

	public WaypointNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public PositionNodeType getType() {
		return type;
	}

	public void setType(PositionNodeType type) {
		this.type = type;
	}

	public Variable getVariable() {
		return variable;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	public TCPReference getTCPReference() {
		return tcpReference;
	}

	/**
	 * Stores the joint positions and the tool pose (position and axis-angle rotation).
	 */
	public void setPosition(JointPositionVector jointPositionVector, Point3d toolPosition, Point3d toolAxisAngle) {
		this.jointPositionVector = jointPositionVector;
		this.pose = new Pose6d(toolPosition, toolAxisAngle);
		this.poseInFeatureCoordinates = null;
	}

	public void setRelativeFromPosition(JointPositionVector jointPositionVector, Point3d toolPosition, Point3d toolAxisAngle) {
		this.relativeFromJointPositionVector = jointPositionVector;
		this.relativeFromToolPosition = toolPosition;
		this.relativeFromToolAxisAngle = toolAxisAngle;
	}

	public JointPositionVector getJointPositionVector() {
		return jointPositionVector;
	}

	public Pose6d getPose() {
		return pose;
	}

	public JointPositionVector getRelativeFromJointPositionVector() {
		return relativeFromJointPositionVector;
	}

	public Point3d getRelativeFromToolPosition() {
		return relativeFromToolPosition;
	}

	public Point3d getRelativeFromToolAxisAngle() {
		return relativeFromToolAxisAngle;
	}

	public Pose6d getWaypointPoseInFeatureCoordinates() {
		return poseInFeatureCoordinates;
	}

	/**
	 * The stand-in has no features: the pose in feature coordinates is the stored pose.
	 */
	public void recalculatePoseInFeatureSpace() {
		poseInFeatureCoordinates = pose;
	}

	public void setStopPoint(boolean stopPoint) {
	}

	public void setUseSharedBlendParameter(boolean useSharedBlendParameter) {
	}

	public double getBlendRadius() {
		return blendRadius;
	}

	public void setBlendRadius(double blendRadius) {
		this.blendRadius = blendRadius;
	}

	public BlendType getConfiguredBlendType() {
		return configuredBlendType;
	}

	public void setConfiguredBlend(BlendType blendType) {
		this.configuredBlendType = blendType;
	}

	public BlendType getBlendType() {
		return configuredBlendType;
	}

	public void setUsingSharedParameters(boolean usingSharedParameters) {
	}

	public void setSpecifyNextMotionTime(boolean specifyNextMotionTime) {
	}

	public double getNextMotionTime() {
		return nextMotionTime;
	}

	public void setNextMotionTime(double nextMotionTime) {
		this.nextMotionTime = nextMotionTime;
	}

	public double getJointSpeed() {
		return jointSpeed;
	}

	public void setJointSpeed(double jointSpeed) {
		this.jointSpeed = jointSpeed;
	}

	public double getJointAcceleration() {
		return jointAcceleration;
	}

	public void setJointAcceleration(double jointAcceleration) {
		this.jointAcceleration = jointAcceleration;
	}

	public double getCartesianSpeed() {
		return cartesianSpeed;
	}

	public void setCartesianSpeed(double cartesianSpeed) {
		this.cartesianSpeed = cartesianSpeed;
	}

	public double getCartesianAcceleration() {
		return cartesianAcceleration;
	}

	public void setCartesianAcceleration(double cartesianAcceleration) {
		this.cartesianAcceleration = cartesianAcceleration;
	}

	public WaypointMotionType getConfiguredWaypointMotionType() {
		return configuredWaypointMotionType;
	}

	public void setConfiguredWaypointMotionType(WaypointMotionType waypointMotionType) {
		this.configuredWaypointMotionType = waypointMotionType;
	}

	public WaypointMotionType getWaypointMotionType() {
		return configuredWaypointMotionType;
	}

	@Override
	public String toString() {
		return name;
	}
}
