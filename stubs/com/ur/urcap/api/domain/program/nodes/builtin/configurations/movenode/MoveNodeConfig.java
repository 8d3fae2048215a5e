// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

public interface MoveNodeConfig {

	enum ConfigType {
		MOVE_J, MOVE_L, MOVE_P
	}

	ConfigType getConfigType();
}
