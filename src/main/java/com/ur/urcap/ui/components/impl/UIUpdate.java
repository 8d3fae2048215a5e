/*
 * Callback through which a model asks its owning component to refresh.
 */
package com.ur.urcap.ui.components.impl;

public interface UIUpdate {

	void update();
}
