/*
 * Style properties that can be set one at a time or merged in from another set.
 */
package com.ur.urcap.css;

import com.ur.urcap.css.property.SupportedProperty;

interface MutableStyleProperties<V> extends StyleProperties<V> {

	void updateValue(SupportedProperty property, V value);

	void updateValues(StyleProperties<? extends V> properties);

}
