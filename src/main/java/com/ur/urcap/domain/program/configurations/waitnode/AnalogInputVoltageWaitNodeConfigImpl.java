package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputVoltageWaitNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig;
import com.ur.urcap.api.domain.value.simple.Voltage;

/**
 * Immutable wait node condition that compares the voltage on the selected analog input with a
 * fixed voltage. All three fields are final and are set once in the constructor. No argument is
 * checked for null.
 */
public class AnalogInputVoltageWaitNodeConfigImpl implements AnalogInputVoltageWaitNodeConfig {

    private final AnalogInputSelection analogInputSelection;
    private final CompareOperator compareOperator;
    private final Voltage voltage;

    /**
     * This is the default implementation of AnalogInputVoltageWaitNodeConfig.
     *
     * @param analogInputSelection Represents the selected analog input of the wait node
     * @param compareOperator The comparing operator of the wait node condition.
     * @param voltage The voltage value the wait node waits for depending on the
     *            {@code analogInputSelection} and the {@code compareOperator}
     */
    public AnalogInputVoltageWaitNodeConfigImpl(AnalogInputSelection analogInputSelection,
                                                CompareOperator compareOperator,
                                                Voltage voltage) {
        this.analogInputSelection = analogInputSelection;
        this.compareOperator = compareOperator;
        this.voltage = voltage;
    }

    @Override
    public Voltage getVoltage() {
        return voltage;
    }

    @Override
    public AnalogInputSelection getInputSelection() {
        return analogInputSelection;
    }

    @Override
    public CompareOperator getCompareOperator() {
        return compareOperator;
    }

    @Override
    public WaitNodeConfig.ConfigType getConfigType() {
        // The fixed tag ANALOG_INPUT_VOLTAGE separates this from the current-based config, which
        // shares the same selection and operator fields.
        return ConfigType.ANALOG_INPUT_VOLTAGE;
    }
}
