package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;

/**
 * Base variable position waypoint config with only blend and motion parameters. Used directly, it
 * reports an UNDEFINED variable.
 */
public class VariablePositionWaypointNodeConfigImpl implements
        VariablePositionWaypointNodeConfig {

    /**
     * This is the default implementation of VariablePositionWaypointNodeConfig.
     *
     * @param blendParameters           A set of parameters for adjusting how this waypoint should be blended with other
     *                                  waypoints.
     * @param waypointMotionParameters  The set of motion parameters used to move to this waypoint.
     */
    public VariablePositionWaypointNodeConfigImpl(final BlendParameters blendParameters,
                                                  final WaypointMotionParameters waypointMotionParameters) {
        this.blendParameters = blendParameters;
        this.waypointMotionParameters = waypointMotionParameters;
    }

    public VariableDefinition getVariableDefinition() {
        // UNDEFINED unless overridden. The defined subclass returns DEFINED and adds the variable.
        return VariableDefinition.UNDEFINED;
    }

    public BlendParameters getBlendParameters() {
        return blendParameters;
    }

    public WaypointMotionParameters getMotionParameters() {
        return waypointMotionParameters;
    }

    @Override
    public ConfigType getConfigType() {
        // Shared by defined and undefined variants, and getVariableDefinition tells them apart.
        return ConfigType.VARIABLE_POSITION;
    }

    private final BlendParameters blendParameters;
    private final WaypointMotionParameters waypointMotionParameters;
}
