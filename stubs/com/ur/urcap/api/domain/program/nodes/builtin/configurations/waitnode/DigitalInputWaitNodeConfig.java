// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputWaitNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

public interface DigitalInputWaitNodeConfig extends WaitNodeConfig {

	DigitalInputSelection getInputSelection();

	boolean getValueToWaitFor();
}
