/*
 * Immutable set-node configuration that sets a digital output selection to a boolean level. The
 * constructor fixes the selection and the level, getValueToSet returns that level, and
 * getConfigType always reports DIGITAL_OUTPUT.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;

public class DigitalOutputSetNodeConfigImpl implements DigitalOutputSetNodeConfig {

    private final DigitalOutputSelection digitalOutputSelection;
    /**
     * The level is a primitive, so it is always a definite true or false and never null, unlike
     * the object-typed selection.
     */
    private final boolean outputValue;

    public DigitalOutputSetNodeConfigImpl(DigitalOutputSelection digitalOutputSelection, boolean outputValue) {
        this.digitalOutputSelection = digitalOutputSelection;
        this.outputValue = outputValue;
    }

    public DigitalOutputSelection getOutputSelection() {
        return digitalOutputSelection;
    }

    public boolean getValueToSet() {
        return outputValue;
    }

    @Override
    public ConfigType getConfigType() {
        return SetNodeConfig.ConfigType.DIGITAL_OUTPUT;
    }

}
