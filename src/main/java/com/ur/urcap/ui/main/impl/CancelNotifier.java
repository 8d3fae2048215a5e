/*
 * Delivers a cancelled position request to the URCap's RobotPositionCallback, sending onCancel
 * through ProgramUndoRedoAspect so the call is handled as one compound program change. run calls
 * the wrapped method. That method builds a join point from the static part prepared once at class
 * load, packs this notifier and the join point into a CancelNotifierAjcClosure1, and passes the
 * closure to the aspect's around advice. The closure then calls the static body, which invokes
 * onCancel. Any Throwable is logged and shown in the URCap exception dialog.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CancelNotifier implements Runnable {
	final MoveTabCallback moveTabCallback;
	private final RobotPositionCallback callback;
	/**
	 * Set once by the static initializer, and every call combines it with this instance into a
	 * fresh join point.
	 */
	private static JoinPoint.StaticPart staticJoinPoint;

	static {
		initJoinPoints();
	}

	CancelNotifier(MoveTabCallback moveTabCallback,
			RobotPositionCallback robotPositionCallback) {
		this.moveTabCallback = moveTabCallback;
		this.callback = robotPositionCallback;
	}
	
	public void run() {
		try {
			compoundProgramChangeWrappedOnCancel();
		} catch (Throwable e) {
			Log.error("Error in robotPositionCallback.onCancel", e);
			this.moveTabCallback.task.userInteraction.exceptionHandling
					.showURCapExceptionDialog(e, Thread.currentThread()
							.getStackTrace()[1],
							this.callback.getClass());
		}
	}
	
	// Runs the callback through the undo/redo aspect so it counts as one compound program change
	@CompoundProgramChange
	private void compoundProgramChangeWrappedOnCancel() {
		JoinPoint point = Factory.makeJP(staticJoinPoint, this, this);
		ProgramUndoRedoAspect aspect = ProgramUndoRedoAspect.aspectOf();
		// The closure reads index 0 as the notifier and index 1 as the join point, so this order
		// must match CancelNotifierAjcClosure1.run.
		Object[] state = new Object[2];
		state[0] = this;
		state[1] = point;
		aspect.aroundAnnotatedMethod(new CancelNotifierAjcClosure1(state)
				.linkClosureAndJoinPoint(69648));
	}

	static final void compoundProgramChangeWrappedOnCancel_aroundBody0(
			CancelNotifier notifier, JoinPoint point) {
		notifier.callback.onCancel();
	}

	private static void initJoinPoints() {
		Factory factory = new Factory("UserInteractionImpl.java",
				CancelNotifier.class);
		staticJoinPoint = factory.makeSJP("method-execution",
				factory.makeMethodSig("2",
						"compoundProgramChangeWrappedOnCancel",
						"com.ur.urcap.ui.main.impl.CancelNotifier", "", "",
						"", "void"), 124);
	}
}
