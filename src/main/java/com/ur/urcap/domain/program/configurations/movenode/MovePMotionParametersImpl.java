/*
 * Extends the linear motion parameters with a Blend, so one object answers getBlend as well as the
 * speed and acceleration getters inherited from MoveLMotionParametersImpl.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MovePMotionParameters;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Speed;

public class MovePMotionParametersImpl extends MoveLMotionParametersImpl implements MovePMotionParameters {

    private final Blend blend;

    public MovePMotionParametersImpl(Speed speed, Acceleration acceleration, Blend blend) {
        // Speed and acceleration go to the parent's final fields, and the blend is kept here.
        super(speed, acceleration);
        this.blend = blend;
    }

    @Override
    public Blend getBlend() {
        return blend;
    }

}
