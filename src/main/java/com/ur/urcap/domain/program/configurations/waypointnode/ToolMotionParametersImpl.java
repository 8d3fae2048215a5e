/*
 * A value object for tool-space motion: a tool speed and acceleration fixed at construction and
 * tagged TOOL_MOTION. equals holds only for another ToolMotionParametersImpl whose speed and
 * acceleration are each equal by their own equals. A joint or time motion parameter object is
 * never equal to it, even with matching numbers.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.ToolMotionParameters;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Speed;

public class ToolMotionParametersImpl implements ToolMotionParameters {

    /**
     * This is the default implementation of ToolMotionParameters.
     *
     * @param validToolSpeed         A valid speed for the movement of the tool.
     * @param validToolAcceleration     A valid acceleration for the movement of the tool.
     */
    public ToolMotionParametersImpl(Speed validToolSpeed,
                                    Acceleration validToolAcceleration) {
        this.toolSpeed = validToolSpeed;
        this.toolAcceleration = validToolAcceleration;
    }

    public Speed getToolSpeed() {
        return this.toolSpeed;
    }

    public Acceleration getToolAcceleration() {
        return this.toolAcceleration;
    }

    @Override
    public ParameterType getType() {
        return ParameterType.TOOL_MOTION;
    }

    @Override
    public boolean equals(Object obj) {
        // null and other parameter kinds fail this check and return false.
        if (obj instanceof ToolMotionParametersImpl) {
            // Reads the other object's values through its getters, which return the same fields.
            // Both must match, so an equal speed with a different acceleration gives false.
            if (toolSpeed
                    .equals(((ToolMotionParametersImpl) obj).getToolSpeed()) &&
                toolAcceleration
                        .equals(((ToolMotionParametersImpl) obj).getToolAcceleration
                                ())) {
                return true;
            }
            return false;
        }
        return false;
    }

    private final Speed toolSpeed;
    private final Acceleration toolAcceleration;
}
