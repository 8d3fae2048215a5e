// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface BlendParameters {

	enum ParameterType {
		NO_BLEND, SHARED_BLEND, WAYPOINT_BLEND
	}

	ParameterType getType();
}
