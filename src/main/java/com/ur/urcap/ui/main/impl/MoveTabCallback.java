/*
 * Receives the Move tab's OK or Cancel result for one position request and hands it to the URCap
 * callback on the Swing event thread. onOk converts the PolyScope pose and joint vector into API
 * values using the factories of the owning UserInteractionImpl, then queues an OkNotifier.
 * onCancel queues a CancelNotifier.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.move.MoveTab;
import com.ur.swing.SwingUtil;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.domain.value.PoseImpl;

class MoveTabCallback implements MoveTab.Callback {
	final PositionRequestTask task;
	private final RobotPositionCallback callback;

	MoveTabCallback(PositionRequestTask task,
			RobotPositionCallback callback) {
		this.task = task;
		this.callback = callback;
	}


	public void onOk(Pose6d poseFromPolyscope, JointPositionVector jointPositionVector,
			Pose6d tcpOffset) {
		// Indexes 0 to 5 are read as joint angles in radians, so a vector with fewer than six
		// entries throws ArrayIndexOutOfBoundsException here.
		double[] positions = jointPositionVector.getJoints();
		JointPositions jointPositions = this.task.userInteraction.jointPositionFactory
				.createJointPositions(positions[0], positions[1], positions[2],
						positions[3], positions[4], positions[5], Angle.Unit.RAD);
		// X, Y and Z are taken as metres and RX, RY and RZ as radians.
		Pose pose = new PoseImpl(poseFromPolyscope.getX(),
				poseFromPolyscope.getY(), poseFromPolyscope.getZ(),
				poseFromPolyscope.getRX(), poseFromPolyscope.getRY(),
				poseFromPolyscope.getRZ(), this.task.userInteraction.valueFactory,
				Length.Unit.M, Angle.Unit.RAD);
		SwingUtil.invokeLater(new OkNotifier(this, this.callback, pose,
				jointPositions));
	}

	public void onCancel() {
		SwingUtil.invokeLater(new CancelNotifier(this, this.callback));
	}
}
