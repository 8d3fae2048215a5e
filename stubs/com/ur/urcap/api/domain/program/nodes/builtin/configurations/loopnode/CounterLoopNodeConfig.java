// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.CounterLoopNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode;

import com.ur.urcap.api.domain.variable.Variable;

public interface CounterLoopNodeConfig extends LoopNodeConfig {

	int getLoopCount();

	Variable getLoopCountVariable();
}
