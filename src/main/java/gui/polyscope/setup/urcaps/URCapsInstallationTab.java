/*
 * Hosts the installation screen of one URCap at a time in a card layout. For a URCapInstallation,
 * enter leaves the previously shown contribution, calls enterView, and shows the contribution's
 * component as a card named by the installation id. It shows the contribution's error view instead
 * if the contribution reports an error, enterView returns false, or anything throws. For any other
 * object it shows an empty card. exit calls exitView on the current contribution and forgets it,
 * while vetoCloseOpenOnce makes the next enter and the next exit skip that work once each. When an
 * installation loads, a registered listener exits and re-enters the shown URCap, or shows the
 * empty card if the module no longer reports it.
 */
package gui.polyscope.setup.urcaps;

import com.ur.polyscope.viewfacade.installation.IRobotInstallation;
import com.ur.polyscope.viewfacade.installation.InstallationStateListener;
import com.ur.swing.CardPanel;
import com.ur.urcap.contribution.installation.InstallationContribution;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.util.event.EventNotificationService;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;

import javax.inject.Inject;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class URCapsInstallationTab extends CardPanel {

    private final static String EMPTY_PANEL_NAME = "<EMPTY>";

    private final CardLayout cards;
    private final URCapInstallationModule urCapInstallationModule;

    private URCapInstallation currentURCapInstallation;
    /**
     * Set by vetoCloseOpenOnce; enter skips doEnter once, and its finally clears the flag even if
     * doEnter throws.
     */
    private boolean vetoOpen = false;
    private boolean vetoClose = false;

    @Inject
    public URCapsInstallationTab(URCapInstallationModule urCapInstallationModule) {
        this.urCapInstallationModule = urCapInstallationModule;
        this.cards = new CardLayout();
        this.setLayout(cards);
        // Starting card, so the panel has something to show before any URCap is entered.
        this.add(new JPanel(), EMPTY_PANEL_NAME);

        EventNotificationService.register(this, InstallationStateListener.class, new LoadListener());
    }

    @Override
    public void enter(final Object object) {
        // super.enter still runs when the open is vetoed; only the URCap view switch is skipped.
        super.enter(object);
        try {
            if (!vetoOpen) {
                doEnter(object);
            }
        } finally {
            vetoOpen = false;
        }
    }

    private void doEnter(final Object object) {
        if (object instanceof URCapInstallation) {
            // The old contribution gets exitView before the new one is entered.
            exitCurrentURCapInstallation();
            currentURCapInstallation = (URCapInstallation) object;
            boolean success = false;
            final InstallationContribution installationContribution = currentURCapInstallation.getInstallationContribution();
            try {
                if (!installationContribution.hasError()) {
                    // showUIPanel runs only when enterView returns true; a false result or an
                    // error flag leaves success false.
                    success = installationContribution.enterView() && showUIPanel(installationContribution);
                }
            } catch (final Throwable e) {
                e.printStackTrace();
                Log.error("Exception occurred opening URCap view", e);
            }
            if (!success) {
                // Added with no card name as the only child, the error view stays the visible
                // card.
                removeAll();
                add(installationContribution.getErrorView());
                revalidate();
                repaint();
            }
        } else {
            showEmptyPanel();
        }
    }

    private boolean showUIPanel(final InstallationContribution installationContribution) {
        try {
            removeAll();
            final JComponent component = installationContribution.getComponent();
            if (component != null) {
                // The installation id names the card, and cards.show brings it to the front.
                add(component, currentURCapInstallation.getId());
                cards.show(this, currentURCapInstallation.getId());
            } else if (installationContribution.hasError()) {
                add(installationContribution.getErrorView());
            } else {
                showEmptyPanel();
            }
        } finally {
            revalidate();
            repaint();
        }
        // Returns true whichever branch ran; a throw here reaches the catch in doEnter, which
        // shows the error view.
        return true;
    }

    @Override
    public Object exit() {
        try {
            if (!vetoClose) {
                // Skipped once after vetoCloseOpenOnce; super.exit runs either way.
                exitCurrentURCapInstallation();
            }
        } finally {
            vetoClose = false;
        }
        return super.exit();
    }

    private void exitCurrentURCapInstallation() {
        if (currentURCapInstallation != null) {
            try {
                final InstallationContribution installationContribution = currentURCapInstallation.getInstallationContribution();
                installationContribution.exitView();
            } catch (final Throwable e) {
                Log.error("Error exiting URCap view", e);
            }
            // Cleared even when exitView throws, so a failing contribution is not exited again.
            currentURCapInstallation = null;
        }
    }

    /**
     * Logs the component tree at debug level, one line per component, with two spaces of indent
     * per depth. For example, a child at indent 1 logs two spaces and then its class name. Labels
     * add their name, text and font size, and panels add their name and layout class. Returns the
     * component it was given.
     */
    public static Component dump(Component component, final int indent) {
        final StringBuilder sb = new StringBuilder();
        for (int i = 0; i < indent; i++) {
            sb.append("  ");
        }
        sb.append(component.getClass().getName());
        if (component instanceof JLabel) {
            final JLabel l = (JLabel) component;
            sb.append(": \" [" +l.getName()+"] "+l.getText()+ "\" ("+l.getFont().getSize()+")");
        }
        if (component instanceof JPanel) {
            final JPanel p = (JPanel) component;
            sb.append(":  [" +p.getName()+"] " + p.getLayout().getClass().getName());

        }
        Log.debug(sb.toString());
        if (component instanceof Container) {
            final Container container = (Container) component;
            for (int i = 0; i < container.getComponentCount(); i++) {
                dump(container.getComponent(i), indent+1);
            }
            return component;
        }
        return component;
    }

    private boolean showEmptyPanel() {
        // A view shown before removed every card, the empty one too.
        removeAll();
        add(new JPanel(), EMPTY_PANEL_NAME);
        revalidate();
        repaint();
        cards.show(this, EMPTY_PANEL_NAME);
        return true;
    }

    private void reselect() {
        // Captured first because exit sets currentURCapInstallation to null.
        final URCapInstallation toBeReselected = currentURCapInstallation;
        // A pending veto is used up here, so the view is neither exited nor re-entered.
        exit();
        if (urCapInstallationModule.doesURCapInstallationExist(toBeReselected)) {
            enter(toBeReselected);
        } else {
            showEmptyPanel();
        }
    }

    public void vetoCloseOpenOnce() {
        // Each flag is cleared by the next enter or exit respectively, not by the same call.
        vetoOpen = true;
        vetoClose = true;
    }

    private class LoadListener extends InstallationStateListener.Template {
        @Override
        public void installationLoaded(final IRobotInstallation installation) {
            // Nothing to reselect when no URCap view is open.
            if (currentURCapInstallation != null) {
                reselect();
            }
        }
    }

}
