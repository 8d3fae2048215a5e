/*
 * Stores attributes in an insertion-ordered map from name to boxed value, where the class of the
 * stored object is the attribute's kind. Every setter funnels into putAttributeIntoMap, which
 * checks the name and value before storing; each typed getter first asks the matching has method
 * and throws a type-specific exception when the name is absent or holds another kind, and
 * getAttributeType runs the has methods in turn to name the kind.
 */
package com.ur.urcap.installation.io;

import com.ur.lang.Defense;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.installation.exceptions.NotBooleanAttributeException;
import com.ur.urcap.installation.exceptions.NotDoubleArrayAttributeException;
import com.ur.urcap.installation.exceptions.NotDoubleAttributeException;
import com.ur.urcap.installation.exceptions.NotIntegerArrayAttributeException;
import com.ur.urcap.installation.exceptions.NotIntegerAttributeException;
import com.ur.urcap.installation.exceptions.NotLongAttributeException;
import com.ur.urcap.installation.exceptions.NotPoseAttributeException;
import com.ur.urcap.installation.exceptions.NotStringAttributeException;

import java.util.LinkedHashMap;
import java.util.Map;

class CustomPropertiesImpl implements CustomProperties {
	/**
	 * A LinkedHashMap keeps names in first-insertion order, which getAttributeNames returns;
	 * setting an existing name again replaces its value, and possibly its kind, without moving it.
	 */
	private final Map<String, Object> keyToValues = new LinkedHashMap<String, Object>();

	@Override
	public boolean hasAttribute(String attributeName) {
		return keyToValues.containsKey(attributeName);
	}

	@Override
	public boolean hasStringAttribute(String attributeName) {
		// Each has method checks presence first, then the exact boxed class of the value; Integer
		// and Long are distinct, so an int attribute is not a long attribute.
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof String;
		}
		return false;
	}

	@Override
	public boolean hasPoseAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof Pose;
		}
		return false;
	}

	@Override
	public boolean hasBooleanAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof Boolean;
		}
		return false;
	}

	@Override
	public boolean hasIntAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof Integer;
		}
		return false;
	}

	@Override
	public boolean hasLongAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof Long;
		}
		return false;
	}

	@Override
	public boolean hasDoubleAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof Double;
		}
		return false;
	}

	@Override
	public boolean hasIntArrayAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			// Array checks test the array class, so int[] matches only int arrays and double[]
			// only double arrays.
			return keyToValues.get(attributeName) instanceof int[];
		}
		return false;
	}

	@Override
	public boolean hasDoubleArrayAttribute(String attributeName) {
		if (hasAttribute(attributeName)) {
			return keyToValues.get(attributeName) instanceof double[];
		}
		return false;
	}

	@Override
	public void setAttribute(String attributeName, String value) {
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, Pose value) {
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, boolean value) {
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, int value) {
		// The int is boxed to Integer here, so a name set to 5 through this overload answers true
		// to hasIntAttribute and false to hasLongAttribute, and getLongAttribute on it throws
		// NotLongAttributeException.
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, long value) {
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, int[] value) {
		// The array itself goes into the map, so later changes the caller makes to it are seen by
		// getIntArrayAttribute, which returns that same array.
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, double value) {
		putAttributeIntoMap(attributeName, value);
	}

	@Override
	public void setAttribute(String attributeName, double[] value) {
		putAttributeIntoMap(attributeName, value);
	}

	/**
	 * Runs the Defense checks on the name and then on the value before the put, so the map is
	 * written only after both return.
	 */
	private void putAttributeIntoMap(String attributeName, Object value) {
		Defense.notNullOrEmpty(attributeName, "Attribute name must be defined");
		Defense.notNull(value, "Value cannot be null");

		keyToValues.put(attributeName, value);
	}

	@Override
	public String getStringAttribute(String attributeName) {
		if (hasStringAttribute(attributeName)) {
			return (String) keyToValues.get(attributeName);
		} else {
			throw new NotStringAttributeException(attributeName);
		}
	}

	@Override
	public Pose getPoseAttribute(String attributeName) {
		if (hasPoseAttribute(attributeName)) {
			return (Pose) keyToValues.get(attributeName);
		} else {
			throw new NotPoseAttributeException(attributeName);
		}
	}

	@Override
	public boolean getBooleanAttribute(String attributeName) {
		if (hasBooleanAttribute(attributeName)) {
			// The cast and unboxing rely on the has check just before, which has confirmed a
			// Boolean.
			return (Boolean) keyToValues.get(attributeName);
		} else {
			throw new NotBooleanAttributeException(attributeName);
		}
	}

	@Override
	public int getIntAttribute(String attributeName) {
		if (hasIntAttribute(attributeName)) {
			return (Integer) keyToValues.get(attributeName);
		} else {
			throw new NotIntegerAttributeException(attributeName);
		}
	}

	@Override
	public long getLongAttribute(String attributeName) {
		if (hasLongAttribute(attributeName)) {
			return (Long) keyToValues.get(attributeName);
		} else {
			throw new NotLongAttributeException(attributeName);
		}
	}

	@Override
	public int[] getIntArrayAttribute(String attributeName) {
		if (hasIntArrayAttribute(attributeName)) {
			return (int[]) keyToValues.get(attributeName);
		} else {
			throw new NotIntegerArrayAttributeException(attributeName);
		}
	}

	@Override
	public double getDoubleAttribute(String attributeName) {
		if (hasDoubleAttribute(attributeName)) {
			return (Double) keyToValues.get(attributeName);
		} else {
			throw new NotDoubleAttributeException(attributeName);
		}
	}

	@Override
	public double[] getDoubleArrayAttribute(String attributeName) {
		if (hasDoubleArrayAttribute(attributeName)) {
			return (double[]) keyToValues.get(attributeName);
		} else {
			throw new NotDoubleArrayAttributeException(attributeName);
		}
	}

	@Override
	public Object getAttribute(String attributeName) {
		// Unlike the typed getters this neither checks the kind nor throws: an absent name gives
		// null.
		return keyToValues.get(attributeName);
	}

	@Override
	public String[] getAttributeNames() {
		// A zero-length array lets toArray size the result to the key count; an empty store gives
		// an empty array.
		return keyToValues.keySet().toArray(new String[0]);
	}

	@Override
	public AttributeType getAttributeType(String attributeName) {
		// A value is of one kind only, so the order of these checks does not change the answer; a
		// name that is absent, or whose value matches none of the kinds, gives null.
		if (hasBooleanAttribute(attributeName)) {
			return AttributeType.BOOLEAN;
		} else if (hasIntArrayAttribute(attributeName)) {
			return AttributeType.INT_ARRAY;
		} else if (hasDoubleArrayAttribute(attributeName)) {
			return AttributeType.DOUBLE_ARRAY;
		} else if (hasStringAttribute(attributeName)) {
			return AttributeType.STRING;
		} else if (hasIntAttribute(attributeName)) {
			return AttributeType.INT;
		} else if (hasDoubleAttribute(attributeName)) {
			return AttributeType.DOUBLE;
		} else if (hasLongAttribute(attributeName)) {
			return AttributeType.LONG;
		} else if (hasPoseAttribute(attributeName)) {
			return AttributeType.POSE;
		} else {
			return null;
		}
	}
}
