// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.InputEvent: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface InputEvent {
	enum EventType {
		ON_CHANGE, ON_PRESSED, ON_RELEASED
	}

	EventType getEventType();

	HTMLComponent getComponent();
}
