/*
 * Immutable value for one touch event: the event type, the HTMLComponent it belongs to and the
 * relative x and y positions, all fixed by the constructor and returned unchanged by the getters.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.HTMLComponent;
import com.ur.urcap.api.ui.component.TouchEvent;

public class TouchEventImpl implements TouchEvent {

	private final HTMLComponent wrappedComponent;
	private final EventType event;
	private final int relativePosX;
	private final int relativePosY;

	/**
	 * Parameter order is event, component, x, y; nothing is checked, so nulls pass through to the
	 * getters.
	 */
	public TouchEventImpl(EventType event,
							HTMLComponent wrappedComponent,
							int relativePosX, int relativePosY) {
		this.event = event;
		this.wrappedComponent = wrappedComponent;
		this.relativePosX = relativePosX;
		this.relativePosY = relativePosY;
	}
	
	@Override
	public EventType getEventType() {
		return event;
	}

	@Override
	public int getRelativePosX() {
		return relativePosX;
	}

	@Override
	public int getRelativePosY() {
		return relativePosY;
	}

	@Override
	public HTMLComponent getComponent() {
		return wrappedComponent;
	}

}
