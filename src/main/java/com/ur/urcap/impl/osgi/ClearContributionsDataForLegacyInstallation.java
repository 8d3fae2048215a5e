/*
 * Clears stored URCap contribution data before an installation from older software versions is
 * loaded. It runs as a pre-set hook that receives both the outgoing and the incoming installation,
 * but it reads only the incoming installation's versions.
 */
package com.ur.urcap.impl.osgi;

import com.ur.polyscope.version.Version;
import com.ur.view.domain.installation.PreSetInstallation;
import com.ur.view.polyscope.module.InstallationContributionsProvider;

import gui.installation.RobotInstallation;

import javax.inject.Inject;

public class ClearContributionsDataForLegacyInstallation implements PreSetInstallation {

    private final InstallationContributionsProvider contributionsProvider;

    @Inject
    public ClearContributionsDataForLegacyInstallation(InstallationContributionsProvider contributionsProvider) {
        this.contributionsProvider = contributionsProvider;
    }

    @Override
    public void preLoad(RobotInstallation oldInstallation, RobotInstallation newInstallation) {
        Version lastSavedInVersion = newInstallation.getLastSavedInVersion();
        // Returns early, keeping the data, when the last-saved version equals 3.2 or compares
        // above it.
        if (Version.isLessThan(Version.POLYSCOPE_VERSION_3_2, lastSavedInVersion) || lastSavedInVersion.equals(Version.POLYSCOPE_VERSION_3_2)) {
            return;
        }
        Version createdInVersion = newInstallation.getCreatedInVersion();
        // Data is cleared only when the creation version compares below 3.1 and is not exactly
        // 3.0, so an installation created in 3.0 always keeps its data.
        if (!createdInVersion.equals(Version.POLYSCOPE_VERSION_3_0) && Version.isLessThan(createdInVersion, Version.POLYSCOPE_VERSION_3_1)) {
            contributionsProvider.clearData();
        }
    }
}
