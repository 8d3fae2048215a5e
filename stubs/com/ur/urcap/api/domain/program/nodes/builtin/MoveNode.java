// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.MoveNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfigFactory;

public interface MoveNode extends ProgramNode {

	MoveNodeConfigFactory getConfigFactory();

	MoveNode setConfig(MoveNodeConfig config);

	MoveNodeConfig getConfig();
}
