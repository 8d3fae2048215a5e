/*
 * Pairs a chosen analog output with a current value as an immutable set-node configuration. The
 * constructor fixes both values and the getters return them unchanged. getConfigType reports a
 * constant tag that marks this as the current variant, as opposed to the voltage one.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputCurrentSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.value.simple.Current;

public class AnalogOutputCurrentSetNodeConfigImpl implements AnalogOutputCurrentSetNodeConfig {

    private final AnalogOutputSelection analogOutputSelection;
    private final Current current;

    /**
     * Both arguments are stored as given, with no null or range check, so any current is accepted
     * here.
     */
    public AnalogOutputCurrentSetNodeConfigImpl(AnalogOutputSelection analogOutputSelection, Current current) {
        this.analogOutputSelection = analogOutputSelection;
        this.current = current;
    }

    public AnalogOutputSelection getOutputSelection() {
        return analogOutputSelection;
    }

    public Current getCurrent() {
        return current;
    }

    @Override
    public ConfigType getConfigType() {
        return SetNodeConfig.ConfigType.ANALOG_OUTPUT_CURRENT;
    }

}
