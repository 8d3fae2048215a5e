package com.ur.urcap.html;

import javax.swing.JComponent;

/**
 * A styler to apply Swing Look and Feel on the rendered Swing components.
 * 
 */
public interface SwingStyler {

	/**
	 * Apply Swing Look and Feel to the specified component.
	 * 
	 * @param component
	 *            The Component to apply look and feel to.
	 */
	void applyTo(JComponent component);

}
