/*
 * Holds a joint-space move's speed and acceleration as angular values fixed at construction, and
 * returns them through getJointSpeed and getJointAcceleration.
 */
package com.ur.urcap.domain.program.configurations.movenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMotionParameters;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;

public class MoveJMotionParametersImpl implements MoveJMotionParameters {

    private final AngularSpeed angularSpeed;
    private final AngularAcceleration angularAcceleration;

    /**
     * Stores both references as given, with no null or range check; the argument order is speed,
     * then acceleration.
     */
    public MoveJMotionParametersImpl(AngularSpeed angularSpeed, AngularAcceleration angularAcceleration) {
        this.angularSpeed = angularSpeed;
        this.angularAcceleration = angularAcceleration;
    }

    @Override
    public AngularSpeed getJointSpeed() {
        return angularSpeed;
    }

    @Override
    public AngularAcceleration getJointAcceleration() {
        return angularAcceleration;
    }

}
