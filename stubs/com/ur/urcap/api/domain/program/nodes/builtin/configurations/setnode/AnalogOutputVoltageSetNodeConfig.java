// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputVoltageSetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.value.simple.Voltage;

public interface AnalogOutputVoltageSetNodeConfig extends SetNodeConfig {

	AnalogOutputSelection getOutputSelection();

	Voltage getVoltage();
}
