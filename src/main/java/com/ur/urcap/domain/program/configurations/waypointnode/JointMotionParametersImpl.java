/*
 * A value object for joint-space motion: an angular speed and acceleration fixed at construction
 * and tagged JOINT_MOTION by getType. equals treats two instances as equal only when both are
 * JointMotionParametersImpl and their speed and acceleration are each equal by their own equals.
 * Comparing against another parameter kind, such as tool or time motion, therefore returns false.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.JointMotionParameters;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;

public class JointMotionParametersImpl implements JointMotionParameters {

    /**
     * This is the default implementation of JointMotionParameters.
     *
     * @param validJointSpeed A valid speed for the movement of the joints.
     * @param validJointAcceleration A valid acceleration for the movement of the joints.
     */
    public JointMotionParametersImpl(AngularSpeed validJointSpeed,
                                     AngularAcceleration validJointAcceleration) {

        this.jointSpeed = validJointSpeed;
        this.jointAcceleration = validJointAcceleration;
    }

    public AngularSpeed getJointSpeed() {
        return jointSpeed;
    }

    public AngularAcceleration getJointAcceleration() {
        return jointAcceleration;
    }

    @Override
    public ParameterType getType() {
        return ParameterType.JOINT_MOTION;
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (obj instanceof JointMotionParametersImpl) {
            // Both fields must match; for example, equal speeds with different accelerations lead
            // to the false return below.
            if (jointSpeed.equals(((JointMotionParametersImpl) obj).jointSpeed) &&
                jointAcceleration
                        .equals(((JointMotionParametersImpl) obj).jointAcceleration)) {
                return true;
            }
            return false;

        }
        return false;
    }

    private final AngularSpeed jointSpeed;
    private final AngularAcceleration jointAcceleration;
}
