/*
 * Presents a panel of JLabels as one label component. Text is written only into the first child
 * but read back from all the labels together. The image is kept in a field and shown as the icon
 * of the first JLabel.
 */
package com.ur.urcap.ui.components.impl;

import com.ur.urcap.api.ui.component.LabelComponent;

import java.awt.Component;
import java.awt.Image;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class SwingPanelWrappedLabel extends SwingComponent implements LabelComponent {

    private final JPanel panel;
    private Image image;

    public SwingPanelWrappedLabel(JPanel panel) {
        this.panel = panel;
    }

    /**
     * Clears every label's text and then writes into child 0, so child 0 must exist and be a
     * JLabel. Example: with labels "A" and "B", setText("C") leaves "C" and "", and getText
     * returns "C".
     */
    public void setText(String text) {
        for(Component each : panel.getComponents()) {
            if(each instanceof JLabel) {
                ((JLabel)each).setText("");
            }
        }

        ((JLabel)panel.getComponent(0)).setText(text);
    }

    public String getText() {
        // Joins the text of every JLabel child in panel order, with no separator.
        StringBuilder builder = new StringBuilder();
        for(Component each : panel.getComponents()) {
            if(each instanceof JLabel) {
                builder.append(((JLabel)each).getText());
            }
        }

        return builder.toString();
    }

    @Override
    public JComponent getComponent() {
        return panel;
    }

    /**
     * Returns the stored field rather than reading the icon from the labels.
     */
    public Image getImage() {
        return image;
    }

    public void setImage(Image image) {
        this.image = image;
        Icon icon = image == null ? null : new ImageIcon(image);
        // Only the first JLabel gets the icon; the return stops the search there.
        for(Component each : panel.getComponents()) {
            if(each instanceof JLabel) {
                ((JLabel) each).setIcon(icon);
                return;
            }
        }
    }
}
