/*
 * Contract for a double-backed value that can be reset or rebuilt from text.
 */
package com.ur.urcap.domain.value;

public interface NumberValue<V, U extends Enum<U>> {

    double doubleValue();

    V setValue(double value);

    V createNewInstance(String value, U unit);
}
