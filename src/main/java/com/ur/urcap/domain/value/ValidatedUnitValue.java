/*
 * Adapts ValidatedValue to values with units: a ConvertableValue is shown to the validator as its
 * number in one fixed unit, and corrected values are rebuilt in that unit. The base class calls
 * these two overrides while checking and correcting.
 */
package com.ur.urcap.domain.value;

import com.ur.swing.validation.AutoCorrectionValidator;

/**
 * Handles uncheckedValue string validation for valid numerical values in inputs with unit options.
 *
 */
public class ValidatedUnitValue<V, U extends Enum<U>> extends ValidatedValue<V> {


	private final U unitForValidator;

	public ValidatedUnitValue(AutoCorrectionValidator validator, U unitForValidator) {
		super(validator);
		this.unitForValidator = unitForValidator;
	}


	@Override
	String getStringValue(V value) {
		// Other values fall back to String.valueOf, with no unit conversion.
		return value instanceof ConvertableValue ? String.valueOf(((ConvertableValue)value).getAs(unitForValidator)) : String.valueOf(value);
	}


	@Override
	@SuppressWarnings("unchecked") // should only pass compatible ConvertableValues
	V createNewInstance(ConvertableValue value, String newValue) {
		return (V) value.createNewInstance(newValue, unitForValidator);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ValidatedUnitValue{");
		sb.append("unit=").append(unitForValidator);
		sb.append('}');
		return sb.toString();
	}
}
