/*
 * Contract for a URCap's installation-side presence: its title and bundle details, whether it has
 * a contribution and which one, its persisted typed options model, its script generator, and a
 * configuration hook.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.installation.ContributionConfiguration;
import com.ur.urcap.manager.URCap;
import com.ur.util.persist.TypedOptionsSection;

import gui.program.ScriptGenerator;

public interface URCapInstallation extends URCap {

    String getTitle();

    String getBundleInfo();

    boolean isThirdPartyURCap();

    boolean hasInstallationContribution();

    InstallationContribution getInstallationContribution();

    TypedOptionsSection getInstallationModel();

    /**
     * The model is a TypedOptionsSection; clearInstallationModel removes it.
     */
    void setInstallationModel(TypedOptionsSection model);

    void clearInstallationModel();

    String getInstallationContributionTitle();

    ScriptGenerator getScriptGenerator();
    
    void configureInstallation(ContributionConfiguration configuration);
}
