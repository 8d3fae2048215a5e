package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig;

/**
 * Wait node condition that compares the selected float register with a fixed value, using the
 * given operator.
 */
public class FloatRegisterInputWaitNodeConfigImpl implements FloatRegisterInputWaitNodeConfig{


    private final FloatRegisterInputSelection floatRegisterInputSelection;
    private final CompareOperator compareOperator;
    private final float valueToWaitFor;

    /**
     * This is the default implementation of FloatRegisterInputWaitNodeConfig.
     *
     * @param floatRegisterInputSelection Represents the selected float register input
     * @param compareOperator The comparing operator of the wait node condition.
     * @param valueToWaitFor The value the wait node waits for, stored as a float
     */
    public FloatRegisterInputWaitNodeConfigImpl(FloatRegisterInputSelection floatRegisterInputSelection,
                                                CompareOperator compareOperator,
                                                double valueToWaitFor) {
        this.floatRegisterInputSelection = floatRegisterInputSelection;
        this.compareOperator = compareOperator;
        // The double argument is narrowed to float, so precision is lost. For example, 0.1 becomes
        // about 0.100000001, and a magnitude beyond the float range becomes infinity.
        // getValueToWaitFor returns the narrowed value, not the value passed in.
        this.valueToWaitFor = (float) valueToWaitFor;
    }

    @Override
    public FloatRegisterInputSelection getInputSelection() {
        return floatRegisterInputSelection;
    }

    @Override
    public float getValueToWaitFor() {
        return valueToWaitFor;
    }

    @Override
    public CompareOperator getCompareOperator() {
        return compareOperator;
    }

    @Override
    public WaitNodeConfig.ConfigType getConfigType() {
        return ConfigType.FLOAT_REGISTER_INPUT;
    }
}
