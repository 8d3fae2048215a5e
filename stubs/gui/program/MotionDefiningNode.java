// Stand-in for the host program: gui.program.MotionDefiningNode, plain.
package gui.program;

public class MotionDefiningNode {
    enum MotionType {
        JOINT_MOVE, LINEAR_MOVE, PROCESS_MOVE
    }
}
