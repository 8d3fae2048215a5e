/*
 * Supplies the Swing component that shows a program node, the view that fills it, and a way to
 * drop both.
 */
package com.ur.urcap.contribution.program;

import com.ur.urcap.api.contribution.program.swing.SwingProgramNodeView;

import javax.swing.JComponent;

public interface SwingProgramNodeViewProvider {
	JComponent getJComponent();

	SwingProgramNodeView getSwingProgramNodeView();

	void clear();
}
