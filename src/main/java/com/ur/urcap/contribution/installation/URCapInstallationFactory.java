/*
 * Builds the three kinds of URCap installation nodes, passing each one the injected provider for
 * its contribution type. The Swing node also gets the SystemAPI, so it can look up the locale for
 * its title.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.domain.SystemAPI;

import javax.inject.Inject;
import javax.inject.Provider;

public class URCapInstallationFactory {

    private final Provider<InstallationContributionHtml> installationContributionHtml;
    private final Provider<InstallationContributionSwing> installationContributionSwing;
    private final Provider<MissingInstallationContribution> missingInstallationContribution;
    private final SystemAPI systemAPI;

    @Inject
    public URCapInstallationFactory(Provider<InstallationContributionHtml> installationContributionHtml,
            Provider<InstallationContributionSwing> installationContributionSwing,
            Provider<MissingInstallationContribution> missingInstallationContribution,
            SystemAPI systemAPI) {
        this.installationContributionHtml = installationContributionHtml;
        this.installationContributionSwing = installationContributionSwing;
        this.missingInstallationContribution = missingInstallationContribution;
        this.systemAPI = systemAPI;
    }

    public URCapInstallationNodeHtml createURCapInstallationNodeHtml() {
        // Adapts the HTML-specific provider to Provider<InstallationContribution>; each get call
        // delegates, so the node receives whatever the injected provider returns on that call.
        return new URCapInstallationNodeHtml(new Provider<InstallationContribution>() {
            @Override
            public InstallationContribution get() {
                return installationContributionHtml.get();
            }
        });
    }

    public URCapInstallationNodeSwing createURCapInstallationNodeSwing() {
        // Same adaptation for Swing contributions; systemAPI lets the node localize its title.
        return new URCapInstallationNodeSwing(new Provider<InstallationContribution>() {
            @Override
            public InstallationContribution get() {
                return installationContributionSwing.get();
            }
        }, systemAPI);
    }

    public MissingURCapInstallationNode createMissingURCapInstallationNode() {
        // The missing node takes Provider<MissingInstallationContribution> directly, so no adapter
        // is needed; its callback stays a no-op until setCallback is called.
        return new MissingURCapInstallationNode(missingInstallationContribution);
    }
}
