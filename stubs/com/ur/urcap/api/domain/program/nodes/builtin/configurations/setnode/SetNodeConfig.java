// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface SetNodeConfig {

	enum ConfigType {
		NO_TYPE, NO_ACTION, DIGITAL_OUTPUT, ANALOG_OUTPUT_CURRENT, ANALOG_OUTPUT_VOLTAGE, FLOAT_REGISTER_OUTPUT, EXPRESSION_OUTPUT, INCREMENT_VARIABLE
	}

	ConfigType getConfigType();
}
