/*
 * Presents a JLabel as an image component by keeping the image in the label's icon. setImage wraps
 * it in an ImageIcon and getImage unwraps it, with null meaning no image in both directions.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.ImgComponent;

import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;

public class SwingImgPanel extends SwingComponent implements ImgComponent {

    private JLabel label;

    public SwingImgPanel(JLabel label) {
        this.label = label;
    }

    @Override
    public JComponent getComponent() {
        return label;
    }

    public void setImage(Image image) {
        label.setIcon(image == null ? null : new ImageIcon(image));
    }

    public Image getImage() {
        // Reads back only an ImageIcon, which is the form setImage stores.
        return label.getIcon() == null ? null : ((ImageIcon)label.getIcon()).getImage();
    }
}
