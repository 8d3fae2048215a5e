/*
 * Adapts a JLabel to the URCap LabelComponent type: text goes straight to the label, while an
 * image is stored here and also shown on the label as an icon.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.LabelComponent;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class SwingLabel extends SwingComponent implements LabelComponent {

    private final JLabel label;
    /**
     * Last image given to setImage; null until one is set.
     */
    private Image image;

    public SwingLabel(JLabel label) {
        this.label = label;
    }

    @Override
    public JComponent getComponent() {
        return label;
    }

    public void setText(String text) {
        label.setText(text);
    }

    public String getText() {
        return label.getText();
    }

    public Image getImage() {
        return image;
    }

    /**
     * The image is kept separately so getImage returns it without unwrapping an icon, null
     * included.
     */
    public void setImage(Image image) {
        this.image = image;
        // A null image clears the icon instead of wrapping null in an ImageIcon.
        label.setIcon(image == null ? null : new ImageIcon(image));
    }
}
