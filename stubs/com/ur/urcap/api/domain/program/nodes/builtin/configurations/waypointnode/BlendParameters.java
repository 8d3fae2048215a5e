// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

public interface BlendParameters {
    enum ParameterType {
        JOINT_MOTION, NO_BLEND, SHARED_BLEND, SHARED_MOTION, TIME_MOTION, TOOL_MOTION, WAYPOINT_BLEND
    }
}
