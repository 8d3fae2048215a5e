// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputWaitNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;

public interface FloatRegisterInputWaitNodeConfig extends WaitNodeConfig {

	FloatRegisterInputSelection getInputSelection();

	CompareOperator getCompareOperator();

	float getValueToWaitFor();
}
