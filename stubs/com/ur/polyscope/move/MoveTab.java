// Stand-in for the host program: com.ur.polyscope.move.MoveTab, plain.
package com.ur.polyscope.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;

public interface MoveTab {

	/**
	 * Told the position the operator moved the robot to, or that the operator cancelled.
	 */
	interface Callback {
		void onOk(Pose6d pose, JointPositionVector jointPositionVector, Pose6d tcpOffset);

		void onCancel();
	}
}
