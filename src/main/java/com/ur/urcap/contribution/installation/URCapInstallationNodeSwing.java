/*
 * Installation node backed by a SwingInstallationNodeService. configureInstallation passes
 * configuration to the service and keeps any RuntimeException it throws. Later, prepareUI binds
 * the service to the Swing contribution and hands that stored error to it, so the failure is
 * reported in the view.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService;
import com.ur.urcap.api.domain.SystemAPI;

import java.util.Locale;

import javax.inject.Provider;

public class URCapInstallationNodeSwing extends AbstractURCapInstallation {

    private final SystemAPI systemAPI;
    private SwingInstallationNodeService service;
    /**
     * Holds the configuration failure until prepareUI reports it. Nothing in this class resets it,
     * so every later prepareUI call reports it again.
     */
    private RuntimeException configurationException = null;
    
    public URCapInstallationNodeSwing(Provider<InstallationContribution> contributionProvider, SystemAPI systemAPI) {
        super(contributionProvider);
        this.systemAPI = systemAPI;
    }

    @Override
    public String getTitle() {
        String serviceName = "";
        if (service != null) {
            // The title is asked for in the robot's current locale, so it follows the system
            // language setting.
            Locale locale = systemAPI.getSystemSettings().getLocalization().getLocale();
            serviceName = service.getTitle(locale);
        }
        return serviceName;
    }

    @Override
    public boolean hasInstallationContribution() {
        // Same rule as the HTML node: a service or a stored model is enough.
        if (service == null && installationModel == null) {
            return false;
        }
        return true;
    }

    @Override
    public void configureInstallation(ContributionConfiguration configuration) {
        // Without a service, configuration is skipped silently and no error is recorded.
        if (service != null) {
            try {
                service.configureContribution(configuration);
            } catch (RuntimeException e) {
                // catch and report errors via the view
                configurationException = e;
            }
        }
    }
    
    @Override
    protected void prepareUI() {
        // Binding is skipped without a service, but a stored configuration error is still reported
        // below.
        if (service != null) {
            ((InstallationContributionSwing) contribution).bind(service);
        }
        if (configurationException != null) {
            contribution.setError(configurationException);
        }
    }

    public void setInstallationNodeService(SwingInstallationNodeService swingInstallationNodeService) {
        this.service = swingInstallationNodeService;
    }

}
