/*
 * Presents the robot software version through the SoftwareVersion interface. Each getter reads its
 * number from versionSite on every call, so nothing is cached and values follow whatever
 * getUrSoftwareVersion returns at that moment.
 */
package com.ur.urcap.ui.main.impl;

import com.ur.polyscope.version.VersionSite;
import com.ur.urcap.api.domain.SoftwareVersion;

public class SoftwareVersionImpl implements SoftwareVersion {
	private final VersionSite versionSite;

	public SoftwareVersionImpl(final VersionSite versionSite) {
		this.versionSite = versionSite;
	}

	public int getMajorVersion() {
		return versionSite.getUrSoftwareVersion().getMajorVersion();
	}

	public int getMinorVersion() {
		return versionSite.getUrSoftwareVersion().getMinorVersion();
	}

	public int getBugfixVersion() {
		return versionSite.getUrSoftwareVersion().getBugfixVersion();
	}

	public int getBuildNumber() {
		return versionSite.getUrSoftwareVersion().getBuildNumberVersion();
	}
}
