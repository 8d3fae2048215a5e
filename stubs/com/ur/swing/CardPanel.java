// Stand-in for the host program: com.ur.swing.CardPanel, plain: a Swing panel shown as one card at a time; the flip manager
// switches between them.
package com.ur.swing;

import java.awt.CardLayout;
import java.awt.Container;

import javax.swing.JPanel;

public class CardPanel extends JPanel {

	private static volatile CardPanel currentPanel;

	/**
	 * The card shown now, or null.
	 */
	public static CardPanel getCurrentPanel() {
		return currentPanel;
	}

	static void setCurrentPanel(CardPanel panel) {
		currentPanel = panel;
		// A card of a card layout comes to the front.
		Container parent = panel.getParent();
		if (parent != null && parent.getLayout() instanceof CardLayout) {
			((CardLayout) parent.getLayout()).show(parent, panel.getName());
		}
	}

	/**
	 * Called when the card is shown, with what it is shown for.
	 */
	public void enter(Object content) {
	}

	/**
	 * Called when the card is left; gives what it hands back.
	 */
	public Object exit() {
		return null;
	}

	public void stackCurrentCardAndSwitchTo(Class<?> cardType, Object content) {
		new FlipManagerProvider().get().stackCurrentCardAndSwitchTo(cardType, content);
	}
}
