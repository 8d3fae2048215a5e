// Stand-in for the host program: com.ur.security.PrivilegeImpl, plain: the settings of a privilege of the given level type.
package com.ur.security;

import java.util.HashMap;
import java.util.Map;

public class PrivilegeImpl<T> {

	private final Map<Class<?>, Object> settings = new HashMap<Class<?>, Object>();

	public PrivilegeImpl(Class<T> levelType) {
	}

	public <V> void set(Class<V> key, V value) {
		settings.put(key, value);
	}
}
