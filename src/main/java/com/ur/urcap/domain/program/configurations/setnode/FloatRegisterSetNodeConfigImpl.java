/*
 * Immutable set-node configuration that pairs a float register selection with a value to write.
 * The value is kept as a double and narrowed to float only when it is read, and getConfigType
 * always reports FLOAT_REGISTER_OUTPUT.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;

public class FloatRegisterSetNodeConfigImpl implements FloatRegisterOutputSetNodeConfig {

    private final FloatRegisterOutputSelection outputSelection;
    private final double value;

    public FloatRegisterSetNodeConfigImpl(FloatRegisterOutputSelection outputSelection, double value) {
        this.outputSelection = outputSelection;
        this.value = value;
    }

    @Override
    public ConfigType getConfigType() {
        return SetNodeConfig.ConfigType.FLOAT_REGISTER_OUTPUT;
    }

    @Override
    public FloatRegisterOutputSelection getOutputSelection() {
        return outputSelection;
    }

    /**
     * The cast rounds to the nearest float, so 0.1 comes back as about 0.10000000149, and doubles
     * beyond the float range become infinity.
     */
    @Override
    public float getValueToSet() {
        return (float) value;
    }

}
