/*
 * Implements ContributionConfiguration with no fields or methods of its own.
 */
package com.ur.urcap.contribution.installation;

import com.ur.urcap.api.contribution.installation.ContributionConfiguration;

public class InstallationNodeContributionConfigurationImpl implements ContributionConfiguration {

    // Intentionally empty

}
