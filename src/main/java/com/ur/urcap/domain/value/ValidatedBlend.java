package com.ur.urcap.domain.value;

import com.ur.swing.validation.AutoCorrectionValidator;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.domain.blend.BlendImpl;

/**
 * Validates a Blend by its radius, converted to this unit and turned into a string, because the
 * validator only checks strings.
 */
public class ValidatedBlend {

	private final AutoCorrectionValidator validator;
	private final Length.Unit unit;

	public ValidatedBlend(AutoCorrectionValidator validator, Length.Unit unit){
		this.validator = validator;
		this.unit = unit;
	}

	/**
	 * @param errorHandler error handler to give new valid values to or <code>null</code>. If the error handler is
	 * <code>null</code> the closest valid value is returned.
	 * @return the uncheckedValue if it is valid, a new value returned from the error handler or the closest valid value
	 * if there was an error and no error handler is given
	 */
	public Blend getValidValue(Blend uncheckedBlend, ErrorHandler errorHandler){
		if(validator.isValid(getBlendRadiusString(uncheckedBlend))){
			return uncheckedBlend;
		}
		return handledError(uncheckedBlend, errorHandler);
	}

	private Blend handledError(Blend uncheckedBlend, ErrorHandler errorHandler){
		if(errorHandler == null){
			return getNearestValidBlend(uncheckedBlend);
		}

		return getValidValueFromErrorHandler(uncheckedBlend, errorHandler);
	}

	private Blend getNearestValidBlend(Blend uncheckedBlend) {
		// A null blend sends a null string to the validator. Whatever string it returns must parse
		// as a double, or parseDouble throws NumberFormatException.
		String blendStr = uncheckedBlend != null ? String.valueOf(getBlendRadius(uncheckedBlend)) : null;
		String nearestValidValue = validator.getNearestValidValue(blendStr);

		Length length = new LengthImpl(Double.parseDouble(nearestValidValue), unit);
		return new BlendImpl(length);
	}

	private double getBlendRadius(Blend blend){
		// The radius length must be a LengthImpl, or this cast throws ClassCastException.
		LengthImpl radiusLength = (LengthImpl) blend.getRadiusLength();
		return radiusLength.getAs(unit);
	}

	private String getBlendRadiusString(Blend blend){
		if(blend == null){
			return null;
		}
		LengthImpl radiusLength = (LengthImpl) blend.getRadiusLength();
		return String.valueOf(radiusLength.getAs(unit));
	}

	private Blend getValidValueFromErrorHandler(Blend uncheckedValue, ErrorHandler<Blend> errorHandler){

		boolean isValid = false;
		int triedTimes = 0;
		// The counter is incremented after the comparison, so the handler is called at most
		// MAX_RECURSIVE_ERROR_HANDLER_CALLS (100) times.
		while(!isValid && triedTimes++ < ValidatedValue.MAX_RECURSIVE_ERROR_HANDLER_CALLS) {

			Blend nearestValidValue = getNearestValidBlend(uncheckedValue);
			// The error message describes the rejected radius, not the suggested one.
			uncheckedValue = errorHandler.onError(uncheckedValue, nearestValidValue,
					validator.getErrorMessage(
							String.valueOf(getBlendRadiusString(uncheckedValue))
					)
			);
			isValid = validator.isValid(getBlendRadiusString(uncheckedValue));
		}

		// Reached only if every handler reply failed validation.
		if(!isValid){
			throw new RuntimeException("Too many recursive calls to error handler without valid value returned!");
		}
		return uncheckedValue;

	}

	public AutoCorrectionValidator getValidator() {
		return validator;
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("ValidatedBlend{");
		sb.append("unit=").append(unit);
		sb.append('}');
		return sb.toString();
	}
}
