/*
 * Lets a validator for Integer values check text input: the text is parsed as an int, and the
 * wrapped validator decides validity and message. Unparsable text is rejected here without
 * reaching the wrapped validator.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

public class IntegerValidatorAdapter implements InputValidator<String> {

    private final InputValidator<Integer> integerValidator;

    public IntegerValidatorAdapter(InputValidator<Integer> integerValidator) {
        this.integerValidator = integerValidator;
    }

    @Override
    public boolean isValid(String value) {
        Integer integerValue;
        try {
            integerValue = valueOf(value);
        } catch (Exception e) {
            return false;
        }
        return integerValidator.isValid(integerValue);
    }

    /**
     * Integer.valueOf accepts an optional sign and decimal digits only within int range, so
     * "2147483648", " 5" or "1.0" throw and are treated as not a number.
     */
    public static Integer valueOf(String value) {
         return Integer.valueOf(value);
    }

    @Override
    public String getMessage(String value) {
        Integer integerValue;
        try {
            integerValue = valueOf(value);
        } catch (Exception e) {
            return LanguagePack.getTextResource().notANumber();
        }

        return integerValidator.getMessage(integerValue);
    }


    @Override
    public String toString() {
        return integerValidator.toString();
    }
}
