/*
 * Hands out the range and length validators defined in this package, each built from the given
 * bounds.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

public class ValidatorFactoryImpl implements InputValidationFactory {

    @Override
    public InputValidator<Integer> createIntegerRangeValidator(int min, int max) {
        return new IntegerRangeValidator(min, max);
    }

    @Override
    public InputValidator<Double> createDoubleRangeValidator(double min, double max) {
        return new DoubleRangeValidator(min, max);
    }

    /**
     * Throws IllegalArgumentException from the StringLengthValidator constructor when minLength
     * exceeds maxLength.
     */
    @Override
    public InputValidator<String> createStringLengthValidator(int minLength, int maxLength) {
        return new StringLengthValidator(minLength, maxLength);
    }
}
