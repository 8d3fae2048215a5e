/*
 * Base for adapters that map the API's component interface onto Swing. Enabled and visible state
 * are read and written directly on the JComponent each subclass returns from getComponent, so this
 * class keeps no state of its own.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.HTMLComponent;

import javax.swing.JComponent;

public abstract class SwingComponent implements HTMLComponent{

    public void setEnabled(boolean value) {
        getComponent().setEnabled(value);
    }

    @Override
    public boolean isEnabled() {
        return getComponent().isEnabled();
    }

    public void setVisible(boolean value) {
        getComponent().setVisible(value);
    }

    public boolean isVisible() {
        return getComponent().isVisible();
    }

    public abstract JComponent getComponent();
}
