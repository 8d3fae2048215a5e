// Stand-in for the plug-in API type com.ur.urcap.api.contribution.installation.InstallationAPIProvider: only the members this project uses.
package com.ur.urcap.api.contribution.installation;

public interface InstallationAPIProvider {}
