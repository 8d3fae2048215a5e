/*
 * Singleton holder for the system, user-interface and installation APIs supplied by the injector.
 * It returns each one unchanged, so a caller reaches all three through one object.
 * InstallationContributionSwing passes an InstallationAPIProvider to the URCap when it creates the
 * installation node.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.installation.InstallationAPIProvider;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class InstallationAPIProviderImpl implements InstallationAPIProvider {

    private final SystemAPI systemAPI;
    private final UserInterfaceAPI userInterfaceAPI;
    private final InstallationAPI installationAPI;

    /**
     * No null checks are done; each getter returns exactly what was injected.
     */
    @Inject
    public InstallationAPIProviderImpl(SystemAPI systemAPI, UserInterfaceAPI userInterfaceAPI, InstallationAPI installationAPI) {
        this.systemAPI = systemAPI;
        this.userInterfaceAPI = userInterfaceAPI;
        this.installationAPI = installationAPI;
    }

    public SystemAPI getSystemAPI() {
        return systemAPI;
    }

    public UserInterfaceAPI getUserInterfaceAPI() {
        return userInterfaceAPI;
    }

    public InstallationAPI getInstallationAPI() {
        return installationAPI;
    }

}
