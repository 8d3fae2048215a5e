// Stand-in for the plug-in API type com.ur.urcap.api.domain.SoftwareVersion: only the members this project uses.
package com.ur.urcap.api.domain;

public interface SoftwareVersion {

	int getMajorVersion();

	int getMinorVersion();

	int getBugfixVersion();

	int getBuildNumber();
}
