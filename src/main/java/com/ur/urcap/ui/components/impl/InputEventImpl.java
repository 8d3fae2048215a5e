/*
 * A value object that pairs an input event type with the HTML component it came from. Both are set
 * in the constructor and only read afterwards.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.HTMLComponent;
import com.ur.urcap.api.ui.component.InputEvent;

public class InputEventImpl implements InputEvent {

    private HTMLComponent wrappedComponent;
    private EventType event;

    public InputEventImpl(EventType event, HTMLComponent wrappedComponent) {
        this.event = event;
        this.wrappedComponent = wrappedComponent;
    }

    public EventType getEventType() {
        return event;
    }

    public HTMLComponent getComponent() {
        return wrappedComponent;
    }

}
