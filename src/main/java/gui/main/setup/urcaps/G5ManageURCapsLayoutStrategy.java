/*
 * Lays out the URCaps management screen for any generation other than "g3" as two titled cards:
 * the URCap list on top and the URCap information filling the centre, above a row of buttons. Each
 * card is a BorderLayout panel with a CardBorder titled from the text resource. The 5-pixel gaps
 * of the outer BorderLayout let the view's background colour show between the cards.
 */
package gui.main.setup.urcaps;

import com.ur.i18n.TextResource;
import com.ur.resources.ImageResource;
import com.ur.swing.g5.CardBorder;

import gui.main.setup.urcaps.ManageURCapsView.LayoutStrategy;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.inject.Inject;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;

public class G5ManageURCapsLayoutStrategy implements LayoutStrategy {

    /**
     * This is read once, when the class loads, from the Swing look-and-feel defaults; UIManager
     * returns null if no such key is defined.
     */
    private static final Color BETWEEN_CARD_COLOR = UIManager.getColor("CardPanel.background");
    private final TextResource text;

    @Inject
    public G5ManageURCapsLayoutStrategy(TextResource text) {
        this.text = text;
    }

    public void applyLayoutTo(ManageURCapsView panel) {

        JPanel activeURCapsCard = createCard(text.activeURCaps(), panel.urCapListScrollPane);
        JPanel descriptionCard = createCard(text.urcapInformation(), panel.metaInfoScrollPane);


        // This copies the add button's current size, which is zero by zero if the add button has
        // not been laid out yet.
        panel.restartButton.setMinimumSize(panel.addUrcap.getSize());
        // The icon is stored on the shared action, so every component bound to that action shows
        // ImageResource.blank1x24().
        panel.restartButton.getAction().putValue(Action.SMALL_ICON, ImageResource.blank1x24());

        JPanel buttons = new JPanel();

        buttons.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
        buttons.setLayout(new BoxLayout(buttons, BoxLayout.LINE_AXIS));
        buttons.add(panel.addUrcap);
        buttons.add(Box.createHorizontalStrut(5));
        buttons.add(panel.removeUrcap);
        // The glue takes the spare width, so add and remove stay at the left, 5 pixels apart,
        // while restart is pushed to the right edge.
        buttons.add(Box.createHorizontalGlue());
        buttons.add(panel.restartButton);


        panel.setBackground(BETWEEN_CARD_COLOR);
        // The 5-pixel horizontal and vertical gaps are where BETWEEN_CARD_COLOR shows through.
        panel.setLayout(new BorderLayout(5, 5));
        panel.add(activeURCapsCard, BorderLayout.NORTH);
        panel.add(descriptionCard, BorderLayout.CENTER);
        panel.add(buttons, BorderLayout.SOUTH);


    }

    /**
     * The title goes into the CardBorder, and the contents fill the card's centre.
     */
    private JPanel createCard(String title, JComponent contents) {
        JPanel result = new JPanel(new BorderLayout());
        result.setBorder(new CardBorder(title));
        result.add(contents, BorderLayout.CENTER);
        return result;
    }
}
