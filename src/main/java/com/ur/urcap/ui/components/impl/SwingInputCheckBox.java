/*
 * Adapts any AbstractButton to the checkbox API by passing text and selection state straight to
 * the button. The radio-button adapter reuses it unchanged.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.InputCheckBox;

import javax.swing.AbstractButton;
import javax.swing.JComponent;

public class SwingInputCheckBox extends SwingComponent implements InputCheckBox {
    /**
     * Fixed at construction, so every call acts on the same button.
     */
    private final AbstractButton selectable;

    public SwingInputCheckBox(AbstractButton selectable){
        this.selectable = selectable;
    }

    @Override
    public JComponent getComponent() {
        return selectable;
    }

    public String getText() {
        return selectable.getText();
    }

    public void setText(String text) {
        selectable.setText(text);
    }

    public boolean isSelected() {
        return selectable.isSelected();
    }

    public void setSelected(boolean selectedState) {
        selectable.setSelected(selectedState);
    }
}
