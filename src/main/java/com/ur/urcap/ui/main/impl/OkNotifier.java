/*
 * Delivers a confirmed position request to the URCap's RobotPositionCallback, sending onOk through
 * ProgramUndoRedoAspect so any program edits it makes count as one compound change. run calls the
 * wrapped method, which builds a join point from the static part prepared at class load and hands
 * an OkNotifierAjcClosure1 holding this notifier and that join point to the aspect's around
 * advice. The closure calls the static body, which passes the stored pose and joint positions to
 * onOk. Any Throwable is logged and shown in the URCap exception dialog, attributed to the
 * callback's class.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class OkNotifier implements Runnable {
	private final RobotPositionCallback callback;
	private final Pose pose;
	private final JointPositions jointPositions;
	/**
	 * Kept so the error path can reach the UserInteractionImpl's ExceptionHandling through the
	 * task.
	 */
	final MoveTabCallback moveTabCallback;
	private static JoinPoint.StaticPart staticJoinPoint;

	static {
		initJoinPoints();
	}

	OkNotifier(MoveTabCallback moveTabCallback,
			RobotPositionCallback robotPositionCallback, Pose pose,
			JointPositions jointPositions) {
		this.moveTabCallback = moveTabCallback;
		this.callback = robotPositionCallback;
		this.pose = pose;
		this.jointPositions = jointPositions;
	}
	
	public void run() {
		try {
			compoundProgramChangeWrappedOnOk();
		} catch (Throwable e) {
			Log.error("Error in robotPositionCallback.onOk", e);
			this.moveTabCallback.task.userInteraction.exceptionHandling
					.showURCapExceptionDialog(e, Thread.currentThread()
							.getStackTrace()[1],
							this.callback.getClass());
		}
	}

	// Runs the callback through the undo/redo aspect so it counts as one compound program change
	@CompoundProgramChange
	private void compoundProgramChangeWrappedOnOk() {
		JoinPoint point = Factory.makeJP(staticJoinPoint, this, this);
		ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
		Object[] state = new Object[2];
		// Order must match OkNotifierAjcClosure1.run, which casts index 0 to OkNotifier and index
		// 1 to JoinPoint.
		state[0] = this;
		state[1] = point;
		aspect.aroundAnnotatedMethod(new OkNotifierAjcClosure1(state)
				.linkClosureAndJoinPoint(69648));
	}

	static final void compoundProgramChangeWrappedOnOk_aroundBody0(
			OkNotifier notifier, JoinPoint point) {
		// The pose and joint positions were already converted to API values in
		// MoveTabCallback.onOk before this notifier was queued.
		notifier.callback.onOk(notifier.pose, notifier.jointPositions);
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("UserInteractionImpl.java",
				OkNotifier.class);
		staticJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("2", "compoundProgramChangeWrappedOnOk",
						"com.ur.urcap.ui.main.impl.OkNotifier", "", "", "",
						"void"), 104);
	}
}
