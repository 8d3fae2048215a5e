/*
 * Lets a validator for Double values check text input: the text is converted with a comma treated
 * as a decimal point, then the wrapped validator decides validity and message. Text that cannot be
 * converted is rejected here and never reaches the wrapped validator.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

public class DoubleValidatorAdapter implements InputValidator<String> {

    private final InputValidator<Double> doubleValidator;

    public DoubleValidatorAdapter(InputValidator<Double> doubleValidator) {
        this.doubleValidator = doubleValidator;
    }

    @Override
    public boolean isValid(String value) {
        Double doubleValue;
        try {
            doubleValue = valueOf(value);
        } catch (Exception e) {
            return false;
        }
        return doubleValidator.isValid(doubleValue);
    }

    /**
     * Every comma becomes a dot before Double.valueOf, so "1,5" gives 1.5 but "1,000.5" becomes
     * "1.000.5" and throws NumberFormatException; null throws from replace.
     */
    public static Double valueOf(String value) {
        // Accept a comma as decimal separator
        value = value.replace(",", ".");

        return Double.valueOf(value);
    }

    @Override
    public String getMessage(String value) {

        Double doubleValue;
        try {
            doubleValue = valueOf(value);
        } catch (Exception e) {
            return LanguagePack.getTextResource().notANumber();
        }

        return doubleValidator.getMessage(doubleValue);
    }


    @Override
    public String toString() {
        return doubleValidator.toString();
    }

}
