// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.SelectEvent: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface SelectEvent {
	enum EventType {
		ON_SELECT
	}

	EventType getEvent();

	HTMLComponent getComponent();
}
