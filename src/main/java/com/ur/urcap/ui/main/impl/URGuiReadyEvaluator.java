package com.ur.urcap.ui.main.impl;

import gui.main.URGUI;

/**
 * The GUI is ready once the main GUI has been initialized.
 */
public class URGuiReadyEvaluator implements GuiReadyEvaluator {
	@Override
	public boolean isGuiReady() {
		return URGUI.isInitialized();
	}
}
