/*
 * Installation contribution for URCaps that build their view in Swing code. Each setModel asks the
 * service for a new view and creates the backend with the installation APIs, view, model and
 * creation context. It then lets the view fill a RestrictedPanel and places that under a title
 * panel. Panel size, borders, title font and colour are read from UIManager once, when the class
 * loads. The localized title is fetched once and cached, and a failure there records the error and
 * leaves the view without a component.
 */
package com.ur.urcap.contribution.installation;

import com.ur.swing.BundleClassAuthorizerImpl;
import com.ur.swing.RestrictedPanel;
import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.html.JComponentFactory;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.util.Locale;

import javax.inject.Inject;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.border.Border;

public class InstallationContributionSwing extends AbstractInstallationContribution {

    private SwingInstallationNodeService swingInstallationNodeService = null;
    /**
     * Read at class load, so UIManager entries set later are not seen, and a missing key gives
     * null.
     */
    private final static Dimension PANEL_DIMENSION = (Dimension) UIManager.get("InstallationContributionPanel.dimensions");
    private final static Border PANEL_BORDER = (Border) UIManager.get("InstallationContributionPanel.border");
    private final static Border TITLE_BORDER = (Border) UIManager.get("InstallationContributionTitle.border");
    private final static Font TITLE_FONT = (Font) UIManager.get("InstallationContributionTitle.font");
    private final static Color TITLE_BACKGROUND_COLOR = (Color) UIManager.get("InstallationContributionTitle.background");
    private JComponentFactory componentFactory;
    private BundleClassAuthorizerImpl classAuthorizer;
    private final InstallationAPIProvider installationAPIProvider;
    private final ViewAPIProvider viewAPIProvider;
    /**
     * null until fetched. A failed fetch stores "", so the service is not asked again.
     */
    private String title = null;

    @Inject
    public InstallationContributionSwing(ExceptionHandling exceptionHandling, JComponentFactory componentFactory, BundleClassAuthorizerImpl classAuthorizer,
                                         InstallationAPIProvider installationAPIProvider, ViewAPIProvider viewAPIProvider) {
        super(exceptionHandling);
        this.componentFactory = componentFactory;
        this.classAuthorizer = classAuthorizer;
        this.installationAPIProvider = installationAPIProvider;
        this.viewAPIProvider = viewAPIProvider;
    }

    public void bind(SwingInstallationNodeService swingInstallationNodeService) {
        this.swingInstallationNodeService = swingInstallationNodeService;
    }

    @Override
    public void setModel(DataModel model, InstallationNodeCreationContextImpl context) {
        try {
            // exitView acts only if the view is open, so the old backend's closeView runs at most
            // once before replacement.
            if (installationNodeContribution != null) {
                exitView();
            }

            bind(swingInstallationNodeService);
            // A new view is created for each model, so a view is never shared between backends.
            SwingInstallationNodeView view = swingInstallationNodeService.createView(viewAPIProvider);

            installationNodeContribution = swingInstallationNodeService.createInstallationNode(installationAPIProvider, view, model, context);
            assertNotNull(installationNodeContribution, swingInstallationNodeService);

            RestrictedPanel restrictedComponent = new RestrictedPanel(PANEL_DIMENSION, PANEL_BORDER, classAuthorizer);
            // buildUI runs after the backend exists, so the view can be wired to it.
            view.buildUI(restrictedComponent, installationNodeContribution);
            // getTitle is called before the hasError check below, so a title failure, which calls
            // setError, stops the build there.
            JPanel titleComponent = componentFactory.createTitlePanel(getTitle(), TITLE_BACKGROUND_COLOR, TITLE_FONT, TITLE_BORDER);

            // An error still left from an earlier failure also counts here, whether a
            // script-generation trace or a handler error from a failed enterView. Returning early
            // keeps the previous component, or null if setError ran.
            if (hasError()) {
                return;
            }

            JPanel viewComponent = componentFactory.createTitledPanel(titleComponent, restrictedComponent);
            component = viewComponent;

        } catch (Throwable e) {
            // Nulling the component means getComponent returns null after a failed build.
            component = null;
            Log.error("Exception occurred when setting URCap model", e);
            urCapErrorHandler.handle(e);
            handleThrowable(e);
        }
    }

    @Override
    public Class getInstallationNodeServiceClass() {
        return swingInstallationNodeService.getClass();
    }

    @Override
    public String getTitle() {
        if (title != null) {
            return title;
        }
        try {
            // The locale is read on the first call only, so a later locale change leaves the
            // cached title as it was.
            Locale locale = viewAPIProvider.getSystemAPI().getSystemSettings().getLocalization().getLocale();
            title = swingInstallationNodeService.getTitle(locale);
        } catch (Throwable e) {
            Log.error("Exception occurred getting URCap title", e);
            // setError nulls the component, so a title failure also hides the view. Unlike
            // setModel's failures, no dialog is shown.
            setError(e);
            title = "";
        }
        return title;
    }
}
