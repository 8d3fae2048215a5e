/*
 * Carries a select event's type and the component it occurred on, both fixed at construction. The
 * type is read through getEvent.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.HTMLComponent;
import com.ur.urcap.api.ui.component.SelectEvent;

public class SelectEventImpl implements SelectEvent {
    private HTMLComponent component;
    private EventType type;

    public SelectEventImpl(EventType type, HTMLComponent component) {
        this.type = type;
        this.component = component;
    }

    public EventType getEvent() {
        return type;
    }

    public HTMLComponent getComponent() {
        return component;
    }
}
