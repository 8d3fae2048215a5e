/*
 * Adapts an existing Swing button to the URCap InputButton type by holding it and returning it
 * from getComponent.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.InputButton;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

/**
 * Wraps any AbstractButton as an input button.
 */
public class SwingInputButton extends SwingComponent implements InputButton {
    private final AbstractButton button;

    public SwingInputButton(AbstractButton button) {
        this.button = button;
    }

    @Override
    public JComponent getComponent() {
        // Returns the very instance given to the constructor.
        return button;
    }
}
