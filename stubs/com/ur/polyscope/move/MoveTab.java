// Stand-in for the host program: com.ur.polyscope.move.MoveTab, plain.
// The Move tab's card: the operator types the position the robot is moved to (the pose in m and rad, the six joint
// angles in rad); OK hands it to the callback the card was entered with, Cancel tells it so; both return to the card
// shown before.
package com.ur.polyscope.move;

import com.ur.lang.PrimitiveUtils;
import com.ur.monitor.model.JointPositionVector;
import com.ur.monitor.model.Pose6d;
import com.ur.swing.CardPanel;
import com.ur.swing.FlipManagerProvider;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;

public class MoveTab extends CardPanel {

	/**
	 * Told the position the operator moved the robot to, or that the operator cancelled.
	 */
	public interface Callback {
		void onOk(Pose6d pose, JointPositionVector jointPositionVector, Pose6d tcpOffset);

		void onCancel();
	}

	private final JTextField[] pose = new JTextField[6];
	private final JTextField[] joints = new JTextField[6];
	private Callback callback;

	public MoveTab() {
		setName("Move");
		String[] poseNames = { "x", "y", "z", "rx", "ry", "rz" };
		for (int i = 0; i < 6; i++) {
			pose[i] = field(poseNames[i]);
		}
		for (int i = 0; i < 6; i++) {
			joints[i] = field("joint" + (i + 1));
		}
		add(button("moveOk", "OK", true));
		add(button("moveCancel", "Cancel", false));
	}

	@Override
	public void enter(Object content) {
		callback = content instanceof Callback ? (Callback) content : null;
		if (getParent() instanceof JTabbedPane) {
			((JTabbedPane) getParent()).setSelectedComponent(this);
		}
	}

	private JTextField field(String name) {
		JTextField field = new JTextField("0", 5);
		field.setName(name);
		add(new JLabel(name));
		add(field);
		return field;
	}

	private static double[] values(JTextField[] fields) {
		double[] values = new double[fields.length];
		for (int i = 0; i < fields.length; i++) {
			values[i] = PrimitiveUtils.parseDouble(fields[i].getText(), 0);
		}
		return values;
	}

	private JButton button(String name, String text, final boolean ok) {
		JButton button = new JButton(text);
		button.setName(name);
		button.addActionListener(event -> {
			if (callback != null) {
				if (ok) {
					double[] p = values(pose);
					callback.onOk(new Pose6d(p[0], p[1], p[2], p[3], p[4], p[5]), new JointPositionVector(values(joints)),
							new Pose6d(0, 0, 0, 0, 0, 0));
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
