// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.SetNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfigFactory;

public interface SetNode extends ProgramNode {

	SetNodeConfigFactory getConfigFactory();

	SetNode setConfig(SetNodeConfig config) throws InvalidDomainException;

	SetNodeConfig getConfig();
}
