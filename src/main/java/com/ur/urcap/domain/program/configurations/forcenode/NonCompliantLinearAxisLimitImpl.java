/*
 * Holds the deviation limit of a linear axis in non-compliant mode as a Length reference fixed at
 * construction. The getter returns it unchanged, and the settings type is always NON_COMPLIANT, so
 * code that reads LinearAxisSettings can branch on that type.
 */
package com.ur.urcap.domain.program.configurations.forcenode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.LinearAxisSettings;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.NonCompliantLinearAxisLimit;
import com.ur.urcap.api.domain.value.simple.Length;

public final class NonCompliantLinearAxisLimitImpl implements NonCompliantLinearAxisLimit {

    private final Length deviationLimit;

    public NonCompliantLinearAxisLimitImpl(Length deviationLimit) {
        this.deviationLimit = deviationLimit;
    }

    @Override
    public Length getDeviationLimit() {
        return deviationLimit;
    }

    public LinearAxisSettings.LinearAxisSettingsType getLinearAxisSettingsType() {
        return LinearAxisSettings.LinearAxisSettingsType.NON_COMPLIANT;
    }

    @Override
    public String toString() {
        // Prints, for example, NonCompliantLinearAxisForce{deviationLimit=...}, using the Length's
        // own text for the value.
        return "NonCompliantLinearAxisForce{" +
                "deviationLimit=" + deviationLimit +
                '}';
    }
}
