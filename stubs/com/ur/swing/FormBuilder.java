// Stand-in for the host program: com.ur.swing.FormBuilder, plain: puts labels, components and button rows one below the
// other in a panel.
package com.ur.swing;

import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class FormBuilder {

	public enum PanelConstraints {
		LEFT_ALIGN, SPAN_1_COLUMN, SPAN_2_ROWS, SPAN_4_ROWS, SPAN_8_ROWS, SPAN_COLUMNS
	}

	private final JPanel panel = new JPanel();

	public FormBuilder() {
		panel.setLayout(new BoxLayout(panel, BoxLayout.PAGE_AXIS));
	}

	private FormBuilder addRow(JComponent component) {
		component.setAlignmentX(Component.LEFT_ALIGNMENT);
		panel.add(component);
		return this;
	}

	public FormBuilder headerLabel(String text) {
		JLabel label = new JLabel(text);
		label.setFont(label.getFont().deriveFont(label.getFont().getSize2D() * 1.5f));
		return addRow(label);
	}

	public FormBuilder label(String text) {
		return addRow(new JLabel(text));
	}

	public FormBuilder component(JComponent component, PanelConstraints... constraints) {
		return addRow(component);
	}

	public FormBuilder buttonRow(JButton button, PanelConstraints... constraints) {
		return buttonRow(new JButton[] { button });
	}

	public FormBuilder buttonRow(JButton first, JButton second, PanelConstraints... constraints) {
		return buttonRow(new JButton[] { first, second });
	}

	private FormBuilder buttonRow(JButton[] buttons) {
		JPanel row = new JPanel(new FlowLayout(FlowLayout.LEFT));
		for (JButton each : buttons) {
			row.add(each);
		}
		return addRow(row);
	}

	/**
	 * Closes the current element; the form has no nesting, so nothing is left to do.
	 */
	public FormBuilder end() {
		return this;
	}

	public JPanel getPanel() {
		return panel;
	}
}
