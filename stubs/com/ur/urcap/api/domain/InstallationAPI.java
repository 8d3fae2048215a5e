// Stand-in for the plug-in API type com.ur.urcap.api.domain.InstallationAPI: only the members this project uses.
package com.ur.urcap.api.domain;

public interface InstallationAPI extends ApplicationAPI {
}
