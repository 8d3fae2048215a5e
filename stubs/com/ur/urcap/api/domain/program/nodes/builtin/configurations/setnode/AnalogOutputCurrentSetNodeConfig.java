// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputCurrentSetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.value.simple.Current;

public interface AnalogOutputCurrentSetNodeConfig extends SetNodeConfig {

	AnalogOutputSelection getOutputSelection();

	Current getCurrent();
}
