// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.LoopNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfigFactory;

public interface LoopNode extends ProgramNode {

	LoopNodeConfigFactory getConfigFactory();

	LoopNode setConfig(LoopNodeConfig config);

	LoopNodeConfig getConfig();
}
