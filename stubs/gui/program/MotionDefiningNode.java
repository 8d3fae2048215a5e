// Stand-in for the host program: gui.program.MotionDefiningNode, plain.
package gui.program;

public abstract class MotionDefiningNode extends ProgramNode {

	public enum MotionType {
		JOINT_MOVE, LINEAR_MOVE, PROCESS_MOVE
	}

	private MotionType motionType = MotionType.JOINT_MOVE;

	public MotionType getMotionType() {
		return motionType;
	}

	public void setMotionType(MotionType motionType) {
		this.motionType = motionType;
	}
}
