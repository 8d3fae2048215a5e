package com.ur.urcap.ui.main.impl;

/**
 * Tells whether the main GUI is up, so a URCap may switch screens.
 */
public interface GuiReadyEvaluator {
	boolean isGuiReady();
}
