// Stand-in for the plug-in API type com.ur.urcap.api.contribution.installation.InstallationAPIProvider: only the members this project uses.
package com.ur.urcap.api.contribution.installation;

import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

public interface InstallationAPIProvider {
	SystemAPI getSystemAPI();

	UserInterfaceAPI getUserInterfaceAPI();

	InstallationAPI getInstallationAPI();
}
