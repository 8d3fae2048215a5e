/*
 * Pairs a target force with a speed limit for one linear axis in compliant mode, both fixed in the
 * constructor and read back through getters. The settings type is a constant rather than a stored
 * value. toString renders both values in a readable form.
 */
package com.ur.urcap.domain.program.configurations.forcenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.CompliantLinearAxisForce;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.LinearAxisSettings;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Speed;

/**
 * Implementation of the {@link CompliantLinearAxisForce}.
 */
final public class CompliantLinearAxisForceImpl implements CompliantLinearAxisForce {

    private final Force force;
    private final Speed speedLimit;

    /**
     * Both values are stored as passed, with no range or null check, so any Force and Speed
     * reaches the getters unchanged.
     */
    public CompliantLinearAxisForceImpl(Force force, Speed speedLimit) {
        this.force = force;
        this.speedLimit = speedLimit;
    }

    @Override
    public Force getForce() {
        return force;
    }

    @Override
    public Speed getSpeedLimit() {
        return speedLimit;
    }

    @Override
    public LinearAxisSettings.LinearAxisSettingsType getLinearAxisSettingsType() {
        // Every instance returns this, whatever force or speed limit it holds.
        return LinearAxisSettings.LinearAxisSettingsType.COMPLIANT;
    }

    @Override
    public String toString() {
        // The result has the form CompliantLinearAxisForce{force=..., speedLimit=...}, with each
        // value rendered by its own toString.
        final StringBuilder sb = new StringBuilder("CompliantLinearAxisForce{");
        sb.append("force=").append(force);
        sb.append(", speedLimit=").append(speedLimit);
        sb.append('}');
        return sb.toString();
    }
}
