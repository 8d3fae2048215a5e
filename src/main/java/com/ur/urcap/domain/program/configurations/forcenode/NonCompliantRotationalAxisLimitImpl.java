/*
 * Holds the angular deviation limit of a rotational axis in non-compliant mode as an Angle
 * reference fixed at construction. The getter returns it unchanged, and the settings type is
 * always NON_COMPLIANT, which lets code that reads RotationalAxisSettings branch on it.
 */
package com.ur.urcap.domain.program.configurations.forcenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.NonCompliantRotationalAxisLimit;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.RotationalAxisSettings;
import com.ur.urcap.api.domain.value.simple.Angle;

public class NonCompliantRotationalAxisLimitImpl implements NonCompliantRotationalAxisLimit {
    /**
     * Final, so the limit cannot be replaced after construction; no null check is made on it.
     */
    private final Angle angularDeviationLimit;

    public NonCompliantRotationalAxisLimitImpl(Angle angularDeviationLimit) {
        this.angularDeviationLimit = angularDeviationLimit;
    }

    @Override
    public Angle getAngularDeviationLimit() {
        return angularDeviationLimit;
    }

    public RotationalAxisSettings.RotationalAxisSettingsType getRotationalAxisSettingsType() {
        return RotationalAxisSettings.RotationalAxisSettingsType.NON_COMPLIANT;
    }

    @Override
    public String toString() {
        return "NonCompliantRotationalAxisForce{" +
                "angularDeviationLimit=" + angularDeviationLimit +
                '}';
    }
}
