// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface WaypointMotionParameters {

	enum ParameterType {
		SHARED_MOTION, TIME_MOTION, JOINT_MOTION, TOOL_MOTION
	}

	ParameterType getType();
}
