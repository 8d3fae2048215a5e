/*
 * Runtime error whose message quotes the property name, e.g. Property "foo" is not supported.
 */
package com.ur.urcap.css;

public class UnsupportedPropertyException extends RuntimeException {
	public UnsupportedPropertyException(String propertyName) {
		super("Property \"" + propertyName + "\" is not supported.");
	}
}
