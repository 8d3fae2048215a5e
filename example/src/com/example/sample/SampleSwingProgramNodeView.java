/*
 * Builds a Swing panel with a count label and an Add one button; setCount rewrites the label.
 */
package com.example.sample;

import com.ur.urcap.api.contribution.ContributionProvider;
import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * A label with the count and a button that adds one.
 */
public class SampleSwingProgramNodeView implements SwingProgramNodeView<SampleSwingProgramNodeContribution> {

	private final JLabel countLabel = new JLabel();

	@Override
	public void buildUI(JPanel panel, final ContributionProvider<SampleSwingProgramNodeContribution> provider) {
		JButton button = new JButton("Add one");
		button.setName("sampleAddButton");
		button.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The contribution is fetched through the provider on each click rather than held,
				// so the click reaches whichever contribution the provider returns at that moment.
				provider.get().increment();
			}
		});
		countLabel.setName("sampleCountLabel");
		panel.add(countLabel);
		panel.add(button);
	}

	public void setCount(int count) {
		// For a count of 3 the label reads "Count: 3".
		countLabel.setText("Count: " + count);
	}
}
