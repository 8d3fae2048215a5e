/*
 * Holds a wait-node condition that compares the current on a selected analog input against a fixed
 * Current value, using a compare operator. The constructor sets all three values, and the getters
 * only read them back. getConfigType always reports ANALOG_INPUT_CURRENT, so callers can tell this
 * config from other wait-node configs before casting.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputCurrentWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig;
import com.ur.urcap.api.domain.value.simple.Current;

public class AnalogInputCurrentWaitNodeConfigImpl implements
        AnalogInputCurrentWaitNodeConfig {

    /**
     * Assigned only in the constructor, as are the other two fields; nothing in this class changes
     * them afterward.
     */
    private AnalogInputSelection analogInputSelection;

    private CompareOperator compareOperator;

    private Current current;

    public AnalogInputCurrentWaitNodeConfigImpl(AnalogInputSelection analogInputSelection,
                                                CompareOperator operator,
                                                Current current) {
        this.analogInputSelection = analogInputSelection;
        this.compareOperator = operator;
        this.current = current;
    }

    @Override
    public Current getCurrent() {
        return current;
    }

    @Override
    public AnalogInputSelection getInputSelection() {
        return analogInputSelection;
    }

    @Override
    public CompareOperator getCompareOperator() {
        return compareOperator;
    }

    /**
     * A constant tag that does not depend on the stored values; the voltage variant reports
     * ANALOG_INPUT_VOLTAGE instead.
     */
    @Override
    public WaitNodeConfig.ConfigType getConfigType() {
        return ConfigType.ANALOG_INPUT_CURRENT;
    }
}
