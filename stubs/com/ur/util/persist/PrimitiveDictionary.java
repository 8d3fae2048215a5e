// Stand-in for the host program: com.ur.util.persist.PrimitiveDictionary, plain: named strings and string arrays.
package com.ur.util.persist;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class PrimitiveDictionary {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	public Set<String> getKeys() {
		return new LinkedHashSet<String>(values.keySet());
	}

	public void setString(String key, String value) {
		values.put(key, value);
	}

	public String getString(String key, String defaultValue) {
		Object value = values.get(key);
		return value instanceof String ? (String) value : defaultValue;
	}

	public void setStringArray(String key, String[] value) {
		values.put(key, value);
	}

	public String[] getStringArray(String key, String[] defaultValue) {
		Object value = values.get(key);
		return value instanceof String[] ? (String[]) value : defaultValue;
	}
}
