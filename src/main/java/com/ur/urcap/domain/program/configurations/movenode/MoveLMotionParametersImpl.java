/*
 * Holds a tool-space move's linear speed and acceleration, fixed at construction.
 * MovePMotionParametersImpl extends this class and adds a blend, so changes made here also reach
 * the MoveP parameters.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMotionParameters;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Speed;

public class MoveLMotionParametersImpl implements MoveLMotionParameters {

    private final Speed speed;
    private final Acceleration acceleration;

    /**
     * No checks are made; the argument order is speed, then acceleration.
     */
    public MoveLMotionParametersImpl(final Speed speed, final Acceleration acceleration) {
        this.speed = speed;
        this.acceleration = acceleration;
    }

    @Override
    public Speed getToolSpeed() {
        return speed;
    }

    @Override
    public Acceleration getToolAcceleration() {
        return acceleration;
    }
}
