// Stand-in for the host program: gui.program.WaypointNode, plain.
package gui.program;

public class WaypointNode {
    enum BlendType {
        BLEND_WITH_RADIUS, NO_BLEND, SHARED_BLEND
    }

    enum WaypointMotionType {
        JOINT_MOTION, SHARED_MOTION, TIME_MOTION, TOOL_MOTION
    }
}
