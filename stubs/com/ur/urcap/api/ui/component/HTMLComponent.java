// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.HTMLComponent: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface HTMLComponent {
	void setEnabled(boolean enabled);

	boolean isEnabled();

	void setVisible(boolean visible);

	boolean isVisible();
}
