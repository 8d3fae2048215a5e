package com.ur.urcap.html;

import javax.swing.JComponent;

/**
 * Converts HTML to a Swing component
 */
public interface UIConverter {

    /**
     * Convert the HTML to a component for display in the dialog
     * 
     * @param html the HTML to convert
     * @return the component
     */
    JComponent convert(String html);
}
