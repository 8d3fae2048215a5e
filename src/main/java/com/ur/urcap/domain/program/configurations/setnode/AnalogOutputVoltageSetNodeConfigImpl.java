/*
 * Immutable set-node configuration that pairs an analog output selection with a voltage, the
 * voltage counterpart of the current variant. The constructor fixes both values, and getConfigType
 * always returns ANALOG_OUTPUT_VOLTAGE whatever was stored.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputVoltageSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.value.simple.Voltage;

public class AnalogOutputVoltageSetNodeConfigImpl implements AnalogOutputVoltageSetNodeConfig {

    private final AnalogOutputSelection analogOutputSelection;
    private final Voltage voltage;

    /**
     * The selection and the voltage are kept exactly as passed and are not checked for null or
     * range here.
     */
    public AnalogOutputVoltageSetNodeConfigImpl(AnalogOutputSelection analogOutputSelection, Voltage voltage) {
        this.analogOutputSelection = analogOutputSelection;
        this.voltage = voltage;
    }

    public AnalogOutputSelection getOutputSelection() {
        return analogOutputSelection;
    }

    public Voltage getVoltage() {
        return voltage;
    }

    @Override
    public ConfigType getConfigType() {
        return SetNodeConfig.ConfigType.ANALOG_OUTPUT_VOLTAGE;
    }

}
