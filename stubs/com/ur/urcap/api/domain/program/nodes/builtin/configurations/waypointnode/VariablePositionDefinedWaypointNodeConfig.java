// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionDefinedWaypointNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

import com.ur.urcap.api.domain.variable.Variable;

public interface VariablePositionDefinedWaypointNodeConfig extends VariablePositionWaypointNodeConfig {

	Variable getVariable();
}
