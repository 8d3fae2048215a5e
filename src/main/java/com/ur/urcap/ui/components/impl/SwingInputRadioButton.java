/*
 * Reuses the checkbox adapter for a radio button. It adds a no-argument setSelected that can only
 * select and also keeps the inherited boolean form.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.InputRadioButton;

import javax.swing.AbstractButton;

public class SwingInputRadioButton extends SwingInputCheckBox implements InputRadioButton {

    public SwingInputRadioButton(AbstractButton radioButton) {
        super(radioButton);
    }

    public void setSelected() {
        super.setSelected(true);
    }

}
