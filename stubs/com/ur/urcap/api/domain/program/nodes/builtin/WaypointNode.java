// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointNodeConfigFactory;

public interface WaypointNode extends ProgramNode {

	WaypointNodeConfigFactory getConfigFactory();

	WaypointNode setConfig(WaypointNodeConfig config);

	WaypointNodeConfig getConfig();
}
