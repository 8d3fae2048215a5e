/*
 * Holds the system and user-interface APIs given by the injector and returns them unchanged. As a
 * singleton, every injection point in one injector gets this same instance and the same two APIs.
 */
package com.ur.urcap.contribution;

import com.ur.urcap.api.contribution.ViewAPIProvider;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ViewAPIProviderImpl implements ViewAPIProvider {

    private final SystemAPI systemAPI;
    private final UserInterfaceAPI userInterfaceAPI;

    /**
     * Neither API is checked for null, so each getter returns exactly what the injector supplied.
     */
    @Inject
    public ViewAPIProviderImpl(SystemAPI systemAPI, UserInterfaceAPI userInterfaceAPI) {
        this.systemAPI = systemAPI;
        this.userInterfaceAPI = userInterfaceAPI;
    }

    @Override
    public SystemAPI getSystemAPI() {
        return systemAPI;
    }

    public UserInterfaceAPI getUserInterfaceAPI() {
        return userInterfaceAPI;
    }

}
