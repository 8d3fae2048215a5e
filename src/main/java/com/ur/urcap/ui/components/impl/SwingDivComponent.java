/*
 * Wraps a Swing container as a div. Hiding also collapses its preferred size to zero and remembers
 * the old size so showing can restore it. Enabling or disabling reaches every descendant, not just
 * the container.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.DivComponent;

import java.awt.Component;
import java.awt.Dimension;

import javax.swing.JComponent;

public class SwingDivComponent extends SwingComponent implements DivComponent {

    private JComponent panel;
    private Dimension dimensions;

    public SwingDivComponent(JComponent panel) {
        this.panel = panel;

    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    @Override
    public void setVisible(boolean value) {
        // Without this return, hiding twice would store the zero size, and showing would then
        // restore zero.
        if(isVisible() == value){ // already set
            return;
        }
        if(value){
            // If the panel started out hidden, the stored size is null, and the panel falls back
            // to its computed preferred size.
            panel.setPreferredSize(dimensions);
        }else{
            dimensions = panel.getPreferredSize();
            panel.setPreferredSize(new Dimension(0, 0));
        }
        super.setVisible(value);
    }

    @Override
    public void setEnabled(boolean enablement) {
        enableComponent(panel, enablement);
        super.setEnabled(enablement);
    }

    /**
     * Works depth first, so each component's children are set before the component itself.
     */
    private void enableComponent(final JComponent container, boolean state) {
        for (Component each : container.getComponents()) {
            if (each instanceof JComponent) {
                enableComponent((JComponent) each, state);
            }
            each.setEnabled(state);
        }
    }

}
