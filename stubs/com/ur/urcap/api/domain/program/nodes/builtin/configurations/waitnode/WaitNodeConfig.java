// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.WaitNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

public interface WaitNodeConfig {
    enum ConfigType {
        ANALOG_INPUT_CURRENT, ANALOG_INPUT_VOLTAGE, FLOAT_REGISTER_INPUT, NO_TYPE, NO_WAIT
    }
}
