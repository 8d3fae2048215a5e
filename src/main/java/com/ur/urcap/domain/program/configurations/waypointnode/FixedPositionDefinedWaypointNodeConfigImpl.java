package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionDefinedWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;

/**
 * Fixed position waypoint whose position is known. It adds the pose including the TCP and the
 * qNear joint positions to the blend and motion parameters kept by the superclass.
 */
public class FixedPositionDefinedWaypointNodeConfigImpl extends
        FixedPositionWaypointNodeConfigImpl
        implements FixedPositionDefinedWaypointNodeConfig {

    /**
     * This is the default implementation of FixedPositionDefinedWaypointNodeConfig.
     *
     * @param poseIncludingTcp    The {@link Pose} of the waypoint, containing position and rotation including the TCP.
     * @param qNear               The joint positions near the waypoint.
     * @param blendParameters     A set of parameters for adjusting how this waypoint should be blended with other waypoints.
     * @param waypointMotionParameters    The set of motion parameters used to move to this waypoint.
     */
    public FixedPositionDefinedWaypointNodeConfigImpl(Pose poseIncludingTcp,
                                                      JointPositions qNear,
                                                      BlendParameters blendParameters,
                                                      WaypointMotionParameters waypointMotionParameters) {
        super(blendParameters, waypointMotionParameters);
        this.poseIncludingTcp = poseIncludingTcp;
        this.qNear = qNear;
    }

    public Pose getPose() {
        return poseIncludingTcp;
    }

    public JointPositions getQNear() {
        return qNear;
    }

    @Override
    public FixedPositionWaypointNodeConfig.PositionDefinition getPositionDefinition() {
        // Overrides the superclass's UNDEFINED, since a config of this class always carries a pose
        // and qNear.
        return PositionDefinition.DEFINED;
    }

    /**
     * Both fields are final and set once in the constructor, without null checks.
     */
    private final Pose poseIncludingTcp;
    private final JointPositions qNear;
}
