/*
 * A waypoint configuration that holds two positions, a from pose and a to pose, each paired with
 * joint positions, plus blend and motion parameters. The constructor stores all six values as
 * given, and the getters only return them. getConfigType reports RELATIVE_POSITION, so callers
 * holding a WaypointNodeConfig can recognize this kind.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;

public class RelativePositionWaypointNodeConfigImpl implements
        WaypointNodeConfig {

    /**
     * Each pose comes right before its joint positions, from first and then to. The values are
     * stored without any checks.
     */
    public RelativePositionWaypointNodeConfigImpl (Pose fromPose, JointPositions fromQ, Pose toPose, JointPositions toQ,
                                                   BlendParameters blendParameter,
                                                   WaypointMotionParameters waypointMotionParameters) {
        this.fromPose = fromPose;
        this.fromQ = fromQ;
        this.toPose = toPose;
        this.toQ = toQ;
        this.blendParameter = blendParameter;
        this.waypointMotionParameters = waypointMotionParameters;
    }

    public Pose getFromPose() {
        return fromPose;
    }

    public Pose getToPose() {
        return toPose;
    }

    public BlendParameters getBlendParameter() {
        return blendParameter;
    }

    public WaypointMotionParameters getWaypointMotionParameters() {
        return waypointMotionParameters;
    }

    @Override
    public ConfigType getConfigType() {
        return ConfigType.RELATIVE_POSITION;
    }

    /**
     * The joint positions paired with the from pose; getToQ returns the pair for the to pose.
     */
    public JointPositions getFromQ() {
        return fromQ;
    }

    public JointPositions getToQ() {
        return toQ;
    }

    private final Pose fromPose;
    private final JointPositions fromQ;
    private final Pose toPose;
    private final JointPositions toQ;
    private final BlendParameters blendParameter;
    private final WaypointMotionParameters waypointMotionParameters;
}
