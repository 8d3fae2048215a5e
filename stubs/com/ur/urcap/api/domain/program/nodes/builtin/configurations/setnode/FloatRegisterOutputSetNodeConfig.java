// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface FloatRegisterOutputSetNodeConfig extends SetNodeConfig {

	FloatRegisterOutputSelection getOutputSelection();

	float getValueToSet();
}
