// Stand-in for the host program: com.ur.swing.WidgetFactory, plain: plain Swing widgets.
package com.ur.swing;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JList;

public class WidgetFactory {

	public JList createList() {
		return new JList();
	}

	/**
	 * A button for the action, named after the action's "InternalName".
	 */
	public JButton createButton(Action action) {
		JButton button = new JButton(action);
		Object name = action.getValue("InternalName");
		if (name != null) {
			button.setName(name.toString());
		}
		return button;
	}
}
