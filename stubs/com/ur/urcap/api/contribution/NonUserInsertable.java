// Stand-in for the plug-in API type com.ur.urcap.api.contribution.NonUserInsertable: only the members this project uses.
package com.ur.urcap.api.contribution;

/**
 * Marker: a program node service implementing it is not offered for insertion by the user.
 */
public interface NonUserInsertable {
}
