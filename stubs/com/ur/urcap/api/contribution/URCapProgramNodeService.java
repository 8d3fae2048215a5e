// Stand-in for the plug-in API type com.ur.urcap.api.contribution.URCapProgramNodeService: only the members this project uses.
package com.ur.urcap.api.contribution;

/**
 * Common supertype of the HTML and Swing program node services.
 */
public interface URCapProgramNodeService {
}
