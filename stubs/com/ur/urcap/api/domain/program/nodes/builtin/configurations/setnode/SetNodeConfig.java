// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface SetNodeConfig {
    enum ConfigType {
        ANALOG_OUTPUT_CURRENT, ANALOG_OUTPUT_VOLTAGE, DIGITAL_OUTPUT, EXPRESSION_OUTPUT, FLOAT_REGISTER_OUTPUT, INCREMENT_VARIABLE, NO_ACTION, NO_TYPE
    }
}
