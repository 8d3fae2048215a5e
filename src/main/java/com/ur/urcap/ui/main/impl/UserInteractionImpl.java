/*
 * Implements the URCap UserInteraction service: it exposes the injected keyboard and input
 * validation factories and lets a URCap ask the user for a robot position.
 * getUserDefinedRobotPosition checks that the GUI is ready. It then stops the current installation
 * tab or program node from reacting to the coming card switch as a close/open, and starts a thread
 * running PositionRequestTask, which opens the Move tab. The user's choice comes back through
 * MoveTabCallback, then OkNotifier or CancelNotifier. Those helpers read the package-visible
 * factories and exception handling directly.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.value.jointposition.JointPositionFactory;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.commandpanels.ContributableProgramNodePanel;
import gui.polyscope.setup.urcaps.URCapsInstallationTab;
import gui.program.ContributableProgramNode;

import javax.inject.Inject;
import javax.inject.Provider;

public class UserInteractionImpl implements UserInteraction {
	private final Provider<FlipManager> flipManagerProvider;
	/**
	 * Read by MoveTabCallback.onOk to build the JointPositions given to the callback.
	 */
	final JointPositionFactory jointPositionFactory;
	final SimpleValueFactory valueFactory;
	/**
	 * Used by both notifiers to show the exception dialog when the URCap callback throws.
	 */
	final ExceptionHandling exceptionHandling;
	private final KeyboardInputFactory keyboardInputFactory;
	private final InputValidationFactory validatorFactory;
	private final GuiReadyEvaluator guiReadyEvaluator;

	@Inject
	UserInteractionImpl(SimpleValueFactory valueFactory,
			JointPositionFactory jointPositionFactory, Provider<FlipManager> flipManagerProvider,
			ExceptionHandling exceptionHandling,
			KeyboardInputFactory keyboardInputFactory,
			InputValidationFactory validatorFactory,
			GuiReadyEvaluator guiReadyEvaluator) {
		this.valueFactory = valueFactory;
		this.jointPositionFactory = jointPositionFactory;
		this.flipManagerProvider = flipManagerProvider;
		this.exceptionHandling = exceptionHandling;
		this.keyboardInputFactory = keyboardInputFactory;
		this.validatorFactory = validatorFactory;
		this.guiReadyEvaluator = guiReadyEvaluator;
	}


	public void getUserDefinedRobotPosition(
			final RobotPositionCallback robotPositionCallback) {
		FlipManager flipManager = flipManagerProvider.get();
		// When no FlipManager is available or the GUI is not ready, the request is dropped and the
		// callback gets neither onOk nor onCancel.
		if (flipManager == null || !guiReadyEvaluator.isGuiReady()) {
			return;
		}
		// Keep the current panel from reacting to the close/open caused by switching to the Move tab
		if (CardPanel.getCurrentPanel() instanceof URCapsInstallationTab) {
			((URCapsInstallationTab) CardPanel.getCurrentPanel())
					.vetoCloseOpenOnce();
		} else if ((Object) CardPanel.getCurrentPanel() instanceof ContributableProgramNodePanel) {
			// For a program node panel, the veto goes to the node's URCap contribution rather than
			// to the panel.
			URCapContribution c = (URCapContribution) ((ContributableProgramNode) ((ContributableProgramNodePanel) (Object) CardPanel
					.getCurrentPanel()).getNode()).getContribution();
			c.vetoCloseOpenOnce();
		}
		// The card switch runs on a new thread, so this method returns at once, and results arrive
		// later through the notifiers.
		Thread t = new Thread(new PositionRequestTask(this, flipManager,
				robotPositionCallback));
		t.start();
	}


	public KeyboardInputFactory getKeyboardInputFactory() {
		return keyboardInputFactory;
	}


	public InputValidationFactory getInputValidationFactory() {
		return validatorFactory;
	}
}
