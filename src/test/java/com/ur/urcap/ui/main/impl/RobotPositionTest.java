/*
 * Drives a plug-in's request for a user-defined robot position through a real window. The plug-in
 * asks for a position, the host brings up the Move tab, the test fills in the pose and joint
 * fields and presses OK or Cancel, and the callback reports into a shared queue. That queue is the
 * only channel from the Swing thread, where the callback runs, to the test thread. On OK it
 * receives the pose and then the joint positions; on Cancel it receives one string.
 */
package com.ur.urcap.ui.main.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.ur.polyscope.move.MoveTab;
import com.ur.swing.CardPanel;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.UserInterfaceAPI;
import com.ur.urcap.api.domain.userinteraction.RobotPositionCallback;
import com.ur.urcap.api.domain.userinteraction.UserInteraction;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPosition;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.domain.value.PoseImpl;

import gui.main.URGUI;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class RobotPositionTest {

	/**
	 * Filled by the callback on the Swing thread and drained by the test thread. Because it is a
	 * FIFO queue, the pose is always taken before the joint positions.
	 */
	private final BlockingQueue<Object> results = new LinkedBlockingQueue<Object>();

	/**
	 * The operator presses the Move tab's button once the request has brought the tab up.
	 */
	private Object press(final String button) throws Exception {
		// Tries the click every 100 ms, up to 50 times (about 5 s), until the callback has put a
		// result. A try made before the Move tab is current clicks nothing.
		for (int i = 0; i < 50 && results.isEmpty(); i++) {
			SwingUtilities.invokeAndWait(() -> {
				if (CardPanel.getCurrentPanel() instanceof MoveTab) {
					SwingUtil.getComponentByName(JButton.class, CardPanel.getCurrentPanel(), button).doClick();
				}
			});
			Thread.sleep(100);
		}
		// Waits up to 5 more seconds for the first result and returns null if none came.
		return results.poll(5, TimeUnit.SECONDS);
	}

	@Test
	public void theOperatorMovesTheRobotAndThePlugInGetsThePoseAndJointPositions() throws Exception {
		JFrame window = TestHost.start().createWindow();
		// Keeps the old flag so the finally block can put it back after the test marks the GUI as
		// initialized.
		boolean ready = URGUI.isInitialized();
		URGUI.setInitialized(true);
		try {
			UserInteraction userInteraction = TestHost.get(UserInterfaceAPI.class).getUserInteraction();
			RobotPositionCallback callback = new RobotPositionCallback() {
				@Override
				public void onOk(Pose pose, JointPositions jointPositions) {
					results.add(pose);
					results.add(jointPositions);
				}

				@Override
				public void onCancel() {
					results.add("cancelled");
				}
			};
			userInteraction.getUserDefinedRobotPosition(callback);
			// Waits up to about 5 s for the request to make the Move tab current before typing
			// into it.
			for (int i = 0; i < 50 && !(CardPanel.getCurrentPanel() instanceof MoveTab); i++) {
				Thread.sleep(100);
			}
			// Positions are typed in metres and rotations in radians. The check below expects x
			// 0.1 to come back as 100 mm and z 0.3 as 300 mm, and joint values 1 to 6 to come back
			// as radians.
			TestHost.operate(CardPanel.getCurrentPanel(), null, "x", "0.1", "y", "-0.2", "z", "0.3", "rx", "0.4", "ry", "0.5",
					"rz", "-0.6", "joint1", "1", "joint2", "2", "joint3", "3", "joint4", "4", "joint5", "5", "joint6", "6");
			Pose pose = (Pose) press("moveOk");
			assertArrayEquals(new double[] { 100, -200, 300, 0.4, 0.5, -0.6 },
					((PoseImpl) pose).toArray(Length.Unit.MM, Angle.Unit.RAD), 1e-9);
			// Taken without waiting, because onOk added the joint positions right after the pose
			// that press already returned.
			JointPosition[] joints = ((JointPositions) results.poll()).getAllJointPositions();
			for (int i = 0; i < 6; i++) {
				assertEquals(i + 1, joints[i].getPosition(Angle.Unit.RAD), 1e-12);
			}

			// The same callback serves a second request; Cancel makes it add the string
			// "cancelled".
			userInteraction.getUserDefinedRobotPosition(callback);
			assertEquals("cancelled", press("moveCancel"));
		} finally {
			URGUI.setInitialized(ready);
			window.dispose();
		}
	}
}
