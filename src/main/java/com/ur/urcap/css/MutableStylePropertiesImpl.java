/*
 * Style properties stored in an EnumMap keyed by SupportedProperty, so each property has at most
 * one value.
 */
package com.ur.urcap.css;

import com.ur.urcap.css.property.SupportedProperty;
import com.ur.util.MapUtils;
import com.ur.util.Predicate;

import java.util.EnumMap;
import java.util.Iterator;

class MutableStylePropertiesImpl<V> extends EnumMap<SupportedProperty, V> implements MutableStyleProperties<V> {
	MutableStylePropertiesImpl() {
		super(SupportedProperty.class);
	}

	@Override
	public V getValue(SupportedProperty property) {
		return get(property);
	}

	@Override
	public Iterator<SupportedProperty> iterator() {
		// EnumMap iterates its keys in enum declaration order, so iteration order does not depend
		// on insertion order.
		return keySet().iterator();
	}

	@Override
	public void updateValue(SupportedProperty property, V value) {
		put(property, value);
	}

	@Override
	public void updateValues(StyleProperties<? extends V> properties) {
		// Only the properties present in the argument are written; values already here for other
		// properties stay.
		for (SupportedProperty each : properties) {
			put(each, properties.getValue(each));
		}
	}

	@Override
	public StyleProperties<V> removeMatching(final Predicate<SupportedProperty> filter) {
		// Copies this map first, so the removal runs on the copy and this map keeps all its
		// entries.
		MutableStylePropertiesImpl<V> result = new MutableStylePropertiesImpl<V>();
		result.putAll(this);
		return (StyleProperties<V>) MapUtils.removeMatching(result, new MapUtils.MapPredicate<SupportedProperty, V>() {
			@Override
			public boolean test(SupportedProperty property, V value) {
				return filter.test(property);
			}
		});
	}
}
