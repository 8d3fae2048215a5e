// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputVoltageWaitNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.value.simple.Voltage;

public interface AnalogInputVoltageWaitNodeConfig extends WaitNodeConfig {

	AnalogInputSelection getInputSelection();

	CompareOperator getCompareOperator();

	Voltage getVoltage();
}
