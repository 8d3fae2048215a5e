// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface WaypointNodeConfig {

	enum ConfigType {
		FIXED_POSITION, RELATIVE_POSITION, VARIABLE_POSITION
	}

	ConfigType getConfigType();
}
