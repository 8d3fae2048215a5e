// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.TouchEvent: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface TouchEvent {
	enum EventType {
		ON_PRESSED, ON_RELEASED
	}

	EventType getEventType();

	int getRelativePosX();

	int getRelativePosY();

	HTMLComponent getComponent();
}
