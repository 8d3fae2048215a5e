/*
 * Read-only property values, iterable over the properties that have a value.
 */
package com.ur.urcap.css;

import com.ur.urcap.css.property.SupportedProperty;
import com.ur.util.Predicate;

public interface StyleProperties<V> extends Iterable<SupportedProperty> {
	int size();

	V getValue(SupportedProperty property);

	StyleProperties<V> removeMatching(Predicate<SupportedProperty> filter);
}
