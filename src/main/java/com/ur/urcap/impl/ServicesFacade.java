/*
 * Keeps the URCap API in a static field and also has ReflectUtils set the fields named "api" and
 * "systemAPI" on URCapAPIFacade; only the URCap API can be read back here.
 */
package com.ur.urcap.impl;

import com.ur.bean.ReflectUtils;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;

/**
 * Facade with access to the URCap API and other static entry points.
 *
 */
public class ServicesFacade {
	private static URCapAPI api;

	public static void setURCapAPI(URCapAPI api) {
		ServicesFacade.api = api;
		ReflectUtils.setFieldOnClass(URCapAPIFacade.class, "api", api);
	}

	public static void setSystemAPI(SystemAPI systemAPI) {
		ReflectUtils.setFieldOnClass(URCapAPIFacade.class, "systemAPI", systemAPI);
	}

	public static URCapAPI getURCapAPI() {
		return api;
	}

}
