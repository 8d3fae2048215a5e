// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.VariablePositionWaypointNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface VariablePositionWaypointNodeConfig extends WaypointNodeConfig {

	enum VariableDefinition {
		DEFINED, UNDEFINED
	}

	VariableDefinition getVariableDefinition();

	BlendParameters getBlendParameters();

	WaypointMotionParameters getMotionParameters();
}
