/*
 * Installation node backed by an HTML InstallationNodeService. The service is set after
 * construction. prepareUI binds it into the HTML contribution, and the title and contribution
 * check depend on it.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.util.logging.Log;

import javax.inject.Provider;

public class URCapInstallationNodeHtml extends AbstractURCapInstallation {

    private InstallationNodeService service;

    public URCapInstallationNodeHtml(Provider<InstallationContribution> contributionProvider) {
        super(contributionProvider);
    }

    @Override
    public String getTitle() {
        // Without a service the title is an empty string, never null.
        String serviceName = "";
        if (service != null) {
            serviceName = service.getTitle();
        }
        return serviceName;
    }

    @Override
    public boolean hasInstallationContribution() {
        // True when either a service or a stored installation model exists. A node with only a
        // saved model and no loaded service still counts as having a contribution.
        if (service == null && installationModel == null) {
            return false;
        }
        return true;
    }

    @Override
    protected void prepareUI() {
        // Assumes the contribution is an InstallationContributionHtml, which is what the factory
        // supplies.
        try {
            ((InstallationContributionHtml) contribution).bind(service);
        } catch (Throwable e) {
            // Any Throwable, including a failed cast or a null service, is logged and not
            // rethrown, so UI preparation carries on.
            Log.error("HTML or Backend object could not be loaded!", e);
        }
    }

    public void setInstallationNodeService(InstallationNodeService installationNodeService) {
        this.service = installationNodeService;
    }
}
