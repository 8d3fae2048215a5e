package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionDefinedWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.variable.Variable;

/**
 * Variable position waypoint whose position variable has been chosen. Blend and motion parameters
 * are kept in the superclass.
 */
public class VariablePositionDefinedWaypointNodeConfigImpl extends
        VariablePositionWaypointNodeConfigImpl
        implements VariablePositionDefinedWaypointNodeConfig {

    /**
     * This is the default implementation of VariablePositionDefinedWaypointNodeConfig.
     *
     * @param variable                  The variable used as position for this waypoint.
     * @param blendParameters           A set of parameters for adjusting how this waypoint should be blended with other
     *                                  waypoints.
     * @param waypointMotionParameters  The set of motion parameters used to move to this waypoint.
     */
    public VariablePositionDefinedWaypointNodeConfigImpl(final Variable variable,
                                                         final BlendParameters blendParameters,
                                                         final WaypointMotionParameters waypointMotionParameters ) {
        super(blendParameters, waypointMotionParameters);
        this.variable = variable;
    }

    public Variable getVariable() {
        return variable;
    }

    @Override
    public VariablePositionWaypointNodeConfig.VariableDefinition getVariableDefinition() {
        // Overrides the superclass's UNDEFINED, since this config carries a variable.
        return VariablePositionWaypointNodeConfig.VariableDefinition.DEFINED;
    }

    /**
     * Stored as given in the constructor, with no null check.
     */
    private final Variable variable;
}
