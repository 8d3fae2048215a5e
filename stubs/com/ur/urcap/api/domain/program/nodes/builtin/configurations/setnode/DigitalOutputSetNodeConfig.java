// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface DigitalOutputSetNodeConfig extends SetNodeConfig {

	DigitalOutputSelection getOutputSelection();

	boolean getValueToSet();
}
