/*
 * Builds a Swing panel with a state label and Start and Stop buttons; the buttons forward to the
 * contribution handed to buildUI, which calls setState back to update the label.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.DaemonContribution;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The daemon's state with Start and Stop buttons.
 */
public class SampleSwingInstallationNodeView implements SwingInstallationNodeView<SampleSwingInstallationNodeContribution> {

	/**
	 * Created with the view itself, so setState always has a label to write to.
	 */
	private final JLabel stateLabel = new JLabel();

	@Override
	public void buildUI(JPanel panel, final SampleSwingInstallationNodeContribution contribution) {
		JButton startButton = new JButton("Start");
		startButton.setName("sampleStartButton");
		startButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				contribution.startDaemon();
			}
		});
		JButton stopButton = new JButton("Stop");
		stopButton.setName("sampleStopButton");
		stopButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				contribution.stopDaemon();
			}
		});
		stateLabel.setName("sampleStateLabel");
		panel.add(stateLabel);
		panel.add(startButton);
		panel.add(stopButton);
	}

	public void setState(DaemonContribution.State state) {
		// The state appears by its enum name, as in "Daemon: RUNNING".
		stateLabel.setText("Daemon: " + state);
	}
}
