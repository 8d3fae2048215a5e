// Stand-in for the host program: com.ur.swing.ComboBoxRenderer, plain: renders combo box items as the strategy says, in red
// when they have an error.
package com.ur.swing;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

public class ComboBoxRenderer extends DefaultListCellRenderer {

	private final RenderingStrategy strategy;

	public ComboBoxRenderer(RenderingStrategy strategy) {
		this.strategy = strategy;
	}

	public static void bindRenderer(JComboBox comboBox, RenderingStrategy strategy) {
		comboBox.setRenderer(new ComboBoxRenderer(strategy));
	}

	@Override
	public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
		super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
		setText(strategy.getText(value));
		setIcon(strategy.getIcon(value));
		if (strategy.hasError(value)) {
			setForeground(Color.RED);
		}
		return this;
	}
}
