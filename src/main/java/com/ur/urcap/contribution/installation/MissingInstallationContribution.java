/*
 * Shows a placeholder installation panel for a URCap whose installation contribution is missing,
 * and lets the user remove it from the installation. setup builds a details panel from localized
 * texts and the URCap's type, name and vendor, with a remove button. That button asks for
 * confirmation, then runs the removal action passed to setup. After removal, showAsRemoved swaps
 * the panel contents for a short removed message. The remaining contribution methods return fixed
 * values or do nothing, since there is no user contribution behind this view.
 */
package com.ur.urcap.contribution.installation;

import com.ur.swing.dialog.DialogReturnValue;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.util.swing.HTML;

import gui.commandpanels.DetailsPanelBuilder;
import gui.tools.ConfirmationMessage;
import gui.tools.LanguagePack;
import gui.tools.URDialogCreator;

import java.awt.BorderLayout;
import java.util.Arrays;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JPanel;

public class MissingInstallationContribution implements InstallationContribution {

    private final Provider<DetailsPanelBuilder> detailsPanelBuilderProvider;
    /**
     * Read when the confirmation dialog returns OK, not when the listener is built, so it must be
     * set before the button can be pressed.
     */
    private Runnable removeFromInstallationRunnable;
    /**
     * Holds the raw type passed to setup, which may differ from the title the panel shows.
     */
    private String title;
    /**
     * Starts as an empty panel, so getComponent before setup returns a blank view; setup replaces
     * it with the built details panel.
     */
    private JComponent component = new JPanel();

    @Inject
    public MissingInstallationContribution(Provider<DetailsPanelBuilder> detailsPanelBuilderProvider) {
        this.detailsPanelBuilderProvider = detailsPanelBuilderProvider;
    }

    /**
     * Must run before showAsRemoved; otherwise that method clears and fills the initial empty
     * panel instead of the details panel.
     */
    public void setup(final String type, final String name, final String vendor, final Runnable removeFromInstallationRunnable) {
        this.removeFromInstallationRunnable = removeFromInstallationRunnable;
        title = type;
        this.component = detailsPanelBuilderProvider.get()
                .setTitle(getPanelTitle())
                .setPrologue(getPanelPrologue())
                .addDetails(getURCapTypeLabelText(), type)
                .addDetails(getURCapNameLabelText(), name)
                .addDetails(getURCapVendorLabelText(), vendor)
                .setEpilogue(getPanelEpilogue())
                .setOkListener(getPanelButtonLabel(), getRemoveFromInstallationListener())
                .build();
        setMarginOnPanel(this.component);
    }

    private void setMarginOnPanel(JComponent component) {
        // The empty border adds 12 pixels above, below and on the right, and 14 on the left.
        component.setBorder(BorderFactory.createEmptyBorder(12, 14, 12, 12));
    }

    /**
     * Reuses the same component object, so whatever already holds it through getComponent shows
     * the new content without fetching it again.
     */
    public void showAsRemoved(String title) {
        component.removeAll();
        // BorderLayout with a single child puts that child in the centre, so the removed message
        // fills the whole panel.
        component.setLayout(new BorderLayout());
        component.add(detailsPanelBuilderProvider.get()
                .setTitle(title)
                .setPrologue(getHasBeenRemovedText())
                .build());
        // The component tree changed after it was shown, so layout and painting must be redone for
        // the change to appear.
        component.revalidate();
        component.repaint();
    }

    @Override
    public JComponent getErrorView() {
        // A fresh empty panel on each call; this contribution never shows an error view because
        // hasError is always false.
        return new JPanel();
    }

    @Override
    public JComponent getComponent() {
        return component;
    }

    @Override
    public InstallationNodeContribution getUserContribution() {
        // There is no user contribution behind a missing URCap, so callers get null.
        return null;
    }

    @Override
    public Class<?> getInstallationNodeServiceClass() {
        // No service class exists, so the contribution's own runtime class is returned in its
        // place.
        return getClass();
    }

    @Override
    public void setError(Throwable exception) {
        //nothing to set here
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean enterView() {
        return true;
    }

    @Override
    public void exitView() {
        //nothing to exit from
    }

    @Override
    public void generatePreambleScript(ScriptWriter writer) {
        // empty
    }

    @Override
    public void setModel(DataModel model, InstallationNodeCreationContextImpl context) {
        //nothing to set as a model here
    }

    @Override
    public void clearError() {
        //nothing to clear here
    }

    private String getHasBeenRemovedText() {
        return LanguagePack.getTextResource().hasBeenRemovedFromInstallation();
    }

    private String getPanelTitle() {
        return LanguagePack.getTextResource().missingUrcap();
    }

    private String getPanelPrologue() {
        return LanguagePack.getTextResource().urcapMissingInstallationStatement();
    }

    /**
     * Builds HTML: a line break, the bold suggestion, two breaks, then a block indented right by
     * 60. That block holds three one-item bullet lists for install, remove and ignore.
     */
    private String getPanelEpilogue() {
        StringBuilder epilogue = new StringBuilder();
        epilogue.append(HTML.br())
                .append(HTML.fontBold(LanguagePack.getTextResource().urcapMissingInstallationSuggestion()))
                .append(HTML.br())
                .append(HTML.br())
                .append(HTML.indentRight(60, new StringBuilder()
                                        .append(HTML.unorderedList(Arrays.asList(HTML.italic(LanguagePack.getTextResource().installColon())
                                                + " "
                                                + LanguagePack.getTextResource().urcapMissingInstall())))
                                        .append(HTML.unorderedList(Arrays.asList(HTML.italic(LanguagePack.getTextResource().removeColon())
                                                + " "
                                                + LanguagePack.getTextResource().urcapMissingRemove())))
                                        .append(HTML.unorderedList(Arrays.asList(HTML.italic(LanguagePack.getTextResource().ignoreColon())
                                                + " "
                                                + LanguagePack.getTextResource().urcapMissingIgnore())))
                                        .toString()));

        return epilogue.toString();
    }

    private String getPanelButtonLabel() {
        return LanguagePack.getTextResource().removeFromInstallation();
    }

    private String getURCapTypeLabelText() {
        return LanguagePack.getTextResource().installationNodeType();
    }

    private String getURCapNameLabelText() {
        return LanguagePack.getTextResource().urcapNameColon();
    }

    private String getURCapVendorLabelText() {
        return LanguagePack.getTextResource().urcapDeveloper();
    }

    /**
     * The returned listener is attached to the panel's OK button.
     */
    private Runnable getRemoveFromInstallationListener() {
        return new Runnable() {
            @Override
            public void run() {
                DialogReturnValue result = URDialogCreator.confirmMessageDialog(new ConfirmationMessage(getTitleText(), getExplanation(), getOKButtonText()));
                // Only an OK result triggers removal; any other dialog result leaves the
                // installation unchanged.
                if (result == DialogReturnValue.OK) {
                    removeFromInstallationRunnable.run();
                }
            }

            private String getOKButtonText() {
                return LanguagePack.getTextResource().Remove();
            }

            private String getTitleText() {
                return LanguagePack.getTextResource().removeFromInstallation();
            }

            private String getExplanation() {
                return LanguagePack.getTextResource().removeFromInstallationQuestion();
            }
        };
    }

    @Override
    public boolean hasError() {
        return false;
    }
}
