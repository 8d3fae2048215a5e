/*
 * Adapts a JTextField to the URCap InputTextField type; text reads and writes go straight to the
 * wrapped field, so no text is held here.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.InputTextField;

import javax.swing.JComponent;
import javax.swing.JTextField;

public class SwingInputTextField extends SwingComponent implements InputTextField {
    private final JTextField textField;

    public SwingInputTextField(JTextField textField) {
        this.textField = textField;
    }

    @Override
    public JComponent getComponent() {
        return textField;
    }

    public String getText() {
        // Also reflects edits typed into the field.
        return textField.getText();
    }

    public void setText(String text) {
        textField.setText(text);
    }
}
