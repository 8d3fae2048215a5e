/*
 * Runs on the background thread that UserInteractionImpl starts for each position request. It asks
 * the FlipManager to stack the current card and switch to the Move tab, passing a new
 * MoveTabCallback that holds this task and the URCap callback. The notifiers reach the
 * UserInteractionImpl's factories and exception handling through this task.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.move.MoveTab;
import com.ur.swing.FlipManager;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;

class PositionRequestTask implements Runnable {
	final UserInteractionImpl userInteraction;
	private final FlipManager flipManager;
	private final RobotPositionCallback callback;

	PositionRequestTask(UserInteractionImpl userInteraction, FlipManager flipManager,
			RobotPositionCallback robotPositionCallback) {
		this.userInteraction = userInteraction;
		this.flipManager = flipManager;
		this.callback = robotPositionCallback;
	}

	public void run() {
		this.flipManager.stackCurrentCardAndSwitchTo(MoveTab.class,
				new MoveTabCallback(this, this.callback));
	}
}
