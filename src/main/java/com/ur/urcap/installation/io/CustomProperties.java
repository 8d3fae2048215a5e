/*
 * Declares a per-name store of typed attribute values: one kind of value per name, queried with
 * has methods, written through overloaded setters and read with typed getters.
 */
package com.ur.urcap.installation.io;

import com.ur.urcap.api.domain.value.Pose;

public interface CustomProperties {
	/**
	 * Kinds a stored value can have, as reported by getAttributeType; int and long, and single
	 * values and arrays, are separate kinds.
	 */
	public enum AttributeType {
		BOOLEAN, STRING, INT, INT_ARRAY, DOUBLE, DOUBLE_ARRAY, LONG, POSE
	}

	// Functions to do attribute data queries
	public boolean hasAttribute(String attributeName);

	public Object getAttribute(String attributeName);

	public AttributeType getAttributeType(String attributeName);

	public String[] getAttributeNames();

	public boolean hasStringAttribute(String attributeName);

	public boolean hasPoseAttribute(String attributeName);

	public boolean hasBooleanAttribute(String attributeName);

	public boolean hasLongAttribute(String attributeName);

	public boolean hasIntAttribute(String attributeName);

	public boolean hasIntArrayAttribute(String attributeName);

	public boolean hasDoubleAttribute(String attributeName);

	public boolean hasDoubleArrayAttribute(String attributeName);

	// Functions to do attribute data as input
	public void setAttribute(String attributeName, String value);

	public void setAttribute(String attributeName, Pose value);

	public void setAttribute(String attributeName, boolean value);

	public void setAttribute(String attributeName, long value);

	public void setAttribute(String attributeName, int value);

	public void setAttribute(String attributeName, int[] value);

	public void setAttribute(String attributeName, double value);

	public void setAttribute(String attributeName, double[] value);

	// Functions to do attribute data as output
	public String getStringAttribute(String attributeName);

	public Pose getPoseAttribute(String attributeName);

	public boolean getBooleanAttribute(String attributeName);

	public long getLongAttribute(String attributeName);

	public int getIntAttribute(String attributeName);

	public int[] getIntArrayAttribute(String attributeName);

	public double getDoubleAttribute(String attributeName);

	public double[] getDoubleArrayAttribute(String attributeName);

}
