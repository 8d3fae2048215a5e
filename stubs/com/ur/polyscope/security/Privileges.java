// Stand-in for the host program: com.ur.polyscope.security.Privileges, plain: the privilege set for each restricted point,
// answered as it was given.
package com.ur.polyscope.security;

import com.ur.security.PrivilegeImpl;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Singleton;

@Singleton
public class Privileges {

	private final Map<RestrictedPoint<?>, PrivilegeImpl<?>> privileges = new HashMap<RestrictedPoint<?>, PrivilegeImpl<?>>();

	public synchronized <T> void setPrivilege(RestrictedPoint<T> point, PrivilegeImpl<T> privilege) {
		privileges.put(point, privilege);
	}
}
