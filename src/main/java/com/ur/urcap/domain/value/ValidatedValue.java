package com.ur.urcap.domain.value;

import com.ur.swing.validation.AutoCorrectionValidator;
import com.ur.urcap.api.domain.validation.ErrorHandler;

/**
 * Validates a value through its string form. If an invalid value has no handler, it is replaced by
 * the validator's nearest valid value.
 */
public class ValidatedValue<V> {

	/**
	 * Limits how many times the error handler is asked for a new value before giving up with an
	 * exception.
	 */
	public static final int MAX_RECURSIVE_ERROR_HANDLER_CALLS = 100;
	private final AutoCorrectionValidator validator;

	public ValidatedValue(AutoCorrectionValidator validator) {
		this.validator = validator;
	}

	/**
	 *
	 * @param uncheckedValue an unchecked value (see {@link #getNearestValidValue} for supported types)
	 * @param errorHandler error handler to give new valid values to or <code>null</code>. If the error handler is
	 * <code>null</code> the closest valid value is returned.
	 * @return the uncheckedValue if it is valid, a new value returned from the error handler or the closest valid value
	 * if there was an error and no error handler is given
	 */
	public V getValidValue(V uncheckedValue, ErrorHandler errorHandler){
		if(validator.isValid(getStringValue(uncheckedValue))){
			return uncheckedValue;
		}
		return handledError(uncheckedValue, errorHandler);
	}

	/**
	 * Gets the numeric value as a string.
	 * <p/>
	 * Override this if you have custom {@link ConvertableValue} subclasses and want validation to
	 * occur in a component's unit.
	 */
	String getStringValue(V value) {
		// A null value becomes the string "null", because String.valueOf is given an Object.
		return value instanceof NumberValue ? String.valueOf(((NumberValue)value).doubleValue()) : String.valueOf(value);
	}

	@SuppressWarnings("unchecked") // we can only check the class at this point
	private V handledError(V value, ErrorHandler errorHandler){
		if(errorHandler == null){
			return getNearestValidValue(value);
		}

		return getValidValueFromErrorHandler(value, (ErrorHandler<V>) errorHandler);
	}

	private V getValidValueFromErrorHandler(V uncheckedValue, ErrorHandler<V> errorHandler){

		boolean isValid = false;
		int triedTimes = 0;
		// The counter is incremented after the comparison, so onError runs at most 100 times
		// (tries 0 to 99).
		while(!isValid && triedTimes++ < MAX_RECURSIVE_ERROR_HANDLER_CALLS) {

			V nearestValidValue = getNearestValidValue(uncheckedValue);
			// The message describes the rejected value, not the suggested one.
			uncheckedValue = errorHandler.onError(uncheckedValue, nearestValidValue,
					validator.getErrorMessage(
							getStringValue(uncheckedValue)
					)
			);
			isValid = validator.isValid(getStringValue(uncheckedValue));
		}

		if(!isValid){
			throw new RuntimeException("Too many recursive calls to error handler without valid value returned!");
		}
		return uncheckedValue;

	}

	/**
	 * Returns the nearest valid value of this {@code uncheckedValue}
	 */
	@SuppressWarnings("unchecked") // we can check for the type
	private V getNearestValidValue(V value){
		// A null value has no nearest value. Without a handler, an invalid null is returned as
		// null, and a handler receives null as its suggestion.
		if(value == null){
			return null;
		}
		String stringValue = getStringValue(value);
		String nearestValue = validator.getNearestValidValue(stringValue);
		// Boxed numbers are rebuilt from the validator's string. If that string does not fit the
		// type, for example a decimal for Integer, the constructor throws NumberFormatException.
		if(value instanceof String){
			return (V) nearestValue;
		}
		else if(value instanceof Integer){
			return (V) new Integer(nearestValue);
		}
		else if(value instanceof Long){
			return (V) new Long(nearestValue);
		}
		else if(value instanceof Float){
			return (V) new Float(nearestValue);
		}
		else if(value instanceof Double){
			return (V) new Double(nearestValue);
		}
		else if(value instanceof ConvertableValue){
			// The base version returns the raw string as V, so ConvertableValue types need a
			// subclass that overrides createNewInstance.
			return createNewInstance((ConvertableValue) value, nearestValue);
		}



		throw new ClassCastException("Unsupported class: " + value.getClass());


	}

	/**
	 * Creates a new instance of the ConvertableValue. Needed because the generic object type does not have a common
	 * constructor.
	 */
	@SuppressWarnings("unchecked") // we know the type
	V createNewInstance(ConvertableValue value, String newValue) {
		// Returns the string unchanged. This is correct only when V is String.
		return (V) newValue; // this is overridden in subclasses
	}


	public AutoCorrectionValidator getValidator() {
		return validator;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ValidatedValue{");
		sb.append('}');
		return sb.toString();
	}
}
