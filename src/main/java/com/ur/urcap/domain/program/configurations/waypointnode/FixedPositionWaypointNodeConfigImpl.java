package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;

/**
 * Base fixed position waypoint config holding only blend and motion parameters. Used directly, it
 * stands for a waypoint whose position is not set.
 */
public class FixedPositionWaypointNodeConfigImpl implements
        FixedPositionWaypointNodeConfig {

    /**
     * This is the default implementation of FixedPositionWaypointNodeConfig.
     *
     * @param blendParameters
     *            A set of parameters for adjusting how this waypoint should be blended with other waypoints.
     * @param waypointMotionParameters
     *            The set of motion parameters used to move to this waypoint.
     */
    public FixedPositionWaypointNodeConfigImpl(BlendParameters blendParameters,
                                               WaypointMotionParameters waypointMotionParameters) {
        this.blendParameters = blendParameters;
        this.waypointMotionParameters = waypointMotionParameters;
    }

    public PositionDefinition getPositionDefinition() {
        // UNDEFINED here. The defined subclass overrides this and adds the pose and qNear.
        return PositionDefinition.UNDEFINED;
    }

    public BlendParameters getBlendParameters() {
        return blendParameters;
    }

    public WaypointMotionParameters getMotionParameters() {
        return waypointMotionParameters;
    }

    @Override
    public ConfigType getConfigType() {
        // Defined and undefined variants share FIXED_POSITION, and getPositionDefinition tells
        // them apart.
        return ConfigType.FIXED_POSITION;
    }

    private final BlendParameters blendParameters;
    private final WaypointMotionParameters waypointMotionParameters;
}
