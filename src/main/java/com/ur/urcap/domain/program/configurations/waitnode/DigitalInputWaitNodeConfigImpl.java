package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputWaitNodeConfig;

/**
 * Wait node condition met when the selected digital input reaches a given state. Unlike the analog
 * and float variants, it has no compare operator. The check is plain equality with a boolean.
 */
public class DigitalInputWaitNodeConfigImpl implements
                                            DigitalInputWaitNodeConfig {

    private final DigitalInputSelection digitalInputSelection;
    private final boolean valueToWaitFor;

    /**
     * This is the default implementation of DigitalInputWaitNodeConfig.
     *
     * @param digitalInputSelection Represents the selected digital input
     * @param valueToWaitFor The state of the input when the waiting finished
     */
    public DigitalInputWaitNodeConfigImpl(DigitalInputSelection digitalInputSelection,
                                          boolean valueToWaitFor) {
        this.digitalInputSelection = digitalInputSelection;
        this.valueToWaitFor = valueToWaitFor;
    }

    @Override
    public DigitalInputSelection getInputSelection() {
        return digitalInputSelection;
    }

    @Override
    public boolean getValueToWaitFor() {
        return valueToWaitFor;
    }

    @Override
    public ConfigType getConfigType() {
        // Fixed tag identifying this as a DIGITAL_INPUT config.
        return ConfigType.DIGITAL_INPUT;
    }
}
