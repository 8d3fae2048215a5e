/*
 * Pairs a target torque with an angular speed limit for one rotational axis in compliant mode. The
 * constructor fixes both values, and the getters return them unchanged. The settings type is a
 * constant, and toString renders both values as text.
 */
package com.ur.urcap.domain.program.configurations.forcenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.CompliantRotationalAxisTorque;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.RotationalAxisSettings;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Torque;

/**
 * Implementation of the {@link CompliantRotationalAxisTorque}.
 */
final public class CompliantRotationalAxisTorqueImpl implements CompliantRotationalAxisTorque {

    private final Torque torque;
    private final AngularSpeed angularSpeedLimit;

    /**
     * The fields are assigned in a different order from the parameters, which has no effect
     * because both are plain final stores; no range or null check is made.
     */
    public CompliantRotationalAxisTorqueImpl(Torque torque, AngularSpeed angularSpeedLimit) {
        this.angularSpeedLimit = angularSpeedLimit;
        this.torque = torque;
    }

    @Override
    public Torque getTorque() {
        return torque;
    }

    @Override
    public AngularSpeed getAngularSpeedLimit() {
        return angularSpeedLimit;
    }

    @Override
    public RotationalAxisSettings.RotationalAxisSettingsType getRotationalAxisSettingsType() {
        // Every instance returns this same tag, whatever torque and speed values it holds.
        return RotationalAxisSettings.RotationalAxisSettingsType.COMPLIANT;
    }

    @Override
    public String toString() {
        // The output has the form prefix{torque=..., angularSpeedLimit=...}, with each value
        // rendered by its own toString; a null field prints as "null".
        final StringBuilder sb = new StringBuilder("CompliantRotationalAxisForce{");
        sb.append("torque=").append(torque);
        sb.append(", angularSpeedLimit=").append(angularSpeedLimit);
        sb.append('}');
        return sb.toString();
    }
}
