// Stand-in for the plug-in API type com.ur.urcap.api.domain.URCapAPIFacade: only the members this project uses.
package com.ur.urcap.api.domain;

/**
 * Static entry point for plug-in code; the host sets the fields "api" and "systemAPI" by
 * reflection.
 */
public final class URCapAPIFacade {

	private static URCapAPI api;
	private static SystemAPI systemAPI;

	private URCapAPIFacade() {
	}

	public static URCapAPI getURCapAPI() {
		return api;
	}

	public static SystemAPI getSystemAPI() {
		return systemAPI;
	}
}
