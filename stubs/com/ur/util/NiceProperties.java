// Stand-in for the host program: com.ur.util.NiceProperties, plain: properties with typed reads.
package com.ur.util;

import java.util.Properties;

public class NiceProperties extends Properties {

	public NiceProperties(Properties defaults) {
		super(defaults);
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String value = getProperty(key);
		return value == null ? defaultValue : Boolean.parseBoolean(value.trim());
	}
}
