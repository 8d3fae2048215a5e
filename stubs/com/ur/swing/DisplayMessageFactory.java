// Stand-in for the host program: com.ur.swing.DisplayMessageFactory, plain: the message becomes the component's tool tip.
package com.ur.swing;

import javax.swing.JComponent;

public class DisplayMessageFactory {

	public static void inform(JComponent component, String message) {
		component.setToolTipText(message);
	}
}
