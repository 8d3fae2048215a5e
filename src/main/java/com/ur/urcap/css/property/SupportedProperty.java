package com.ur.urcap.css.property;

import com.ur.urcap.css.UnsupportedPropertyException;

import java.util.HashMap;
import java.util.Map;

/**
 * CSS properties that are supported, looked up by their property name.
 */
public enum SupportedProperty {
	WIDTH(new WidthDescriptor()), HEIGHT(new HeightDescriptor()), DISPLAY(new DisplayDescriptor());

	private final PropertyDescriptor descriptor;
	/**
	 * Filled on the first lookup, keyed by the exact property names.
	 */
	private static Map<String, SupportedProperty> propertyNameCache = new HashMap<String, SupportedProperty>();

	private SupportedProperty(PropertyDescriptor descriptor) {
		this.descriptor = descriptor;
	}

	public PropertyDescriptor getDescriptor() {
		return descriptor;
	}

	/**
	 * Returns the property for an exact name. It throws UnsupportedPropertyException for any other
	 * name.
	 */
	public static SupportedProperty forName(String propertyName) {
		if (propertyNameCache.isEmpty()) {
			buildCache();
		}
		if (propertyNameCache.containsKey(propertyName)) {
			return propertyNameCache.get(propertyName);
		}
		throw new UnsupportedPropertyException(propertyName);
	}

	private static void buildCache() {
		for (SupportedProperty each : values()) {
			propertyNameCache.put(each.getDescriptor().getPropertyName(), each);
		}
	}
}
