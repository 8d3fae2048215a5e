// Stand-in for the plug-in API type com.ur.urcap.api.contribution.installation.ContributionConfiguration: only the members this project uses.
package com.ur.urcap.api.contribution.installation;

/**
 * Configuration handed to a Swing installation node service; it has no settings yet.
 */
public interface ContributionConfiguration {
}
