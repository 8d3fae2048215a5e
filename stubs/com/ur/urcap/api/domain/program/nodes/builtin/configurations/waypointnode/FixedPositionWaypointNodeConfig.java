// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.FixedPositionWaypointNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface FixedPositionWaypointNodeConfig extends WaypointNodeConfig {

	enum PositionDefinition {
		DEFINED, UNDEFINED
	}

	PositionDefinition getPositionDefinition();

	BlendParameters getBlendParameters();

	WaypointMotionParameters getMotionParameters();
}
