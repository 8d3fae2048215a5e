// Stand-in for the host program: com.ur.polyscope.move.MoveTab, plain.
// The Move tab's card: OK hands the position the operator moved the robot to to the callback the card was entered with,
// Cancel tells it so; both return to the card shown before.
package com.ur.polyscope.move;

import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManagerProvider;

import javax.swing.JButton;
import javax.swing.JTabbedPane;

public class MoveTab extends CardPanel {

	/**
	 * Told the position the operator moved the robot to, or that the operator cancelled.
	 */
	public interface Callback {
		void onOk(Pose6d pose, JointPositionVector jointPositionVector, Pose6d tcpOffset);

		void onCancel();
	}

	private Pose6d pose = new Pose6d(0, 0, 0, 0, 0, 0);
	private JointPositionVector joints = new JointPositionVector(new double[6]);
	private Callback callback;

	public MoveTab() {
		setName("Move");
		add(button("moveOk", "OK", true));
		add(button("moveCancel", "Cancel", false));
	}

	/**
	 * The operator moved the robot here.
	 */
	public void setRobotPosition(Pose6d pose, JointPositionVector joints) {
		this.pose = pose;
		this.joints = joints;
	}

	@Override
	public void enter(Object content) {
		callback = content instanceof Callback ? (Callback) content : null;
		if (getParent() instanceof JTabbedPane) {
			((JTabbedPane) getParent()).setSelectedComponent(this);
		}
	}

	private JButton button(String name, String text, final boolean ok) {
		JButton button = new JButton(text);
		button.setName(name);
		button.addActionListener(event -> {
			if (callback != null) {
				if (ok) {
					callback.onOk(pose, joints, new Pose6d(0, 0, 0, 0, 0, 0));
				} else {
					callback.onCancel();
				}
				callback = null;
				new FlipManagerProvider().get().returnToStackedCard();
			}
		});
		return button;
	}
}
