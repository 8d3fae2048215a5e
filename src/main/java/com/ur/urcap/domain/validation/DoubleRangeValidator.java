/*
 * Checks a boxed double against an inclusive range and supplies the localized message for a
 * rejected value.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

public class DoubleRangeValidator implements InputValidator<Double> {

    private final double minimum;
    private final double maximum;

    public DoubleRangeValidator(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean isValid(Double value) {        
        // Both bounds are inclusive; NaN fails both comparisons and is rejected.
        if (value >= minimum && value <= maximum) {
            return true;
        }
        return false;
    }

    @Override
    public String getMessage(Double value) {
        // A null value gets the not-a-number text; any other value, in range or not, gets the
        // out-of-range text built from the stored bounds.
        if (value == null) {
            return LanguagePack.getTextResource().notANumber();
        }
        String msg = LanguagePack.getTextResource().valueOutOfRange(minimum, "", maximum);
        return msg.trim();
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("{minimum=").append(minimum);
        sb.append(", maximum=").append(maximum);
        sb.append('}');
        return sb.toString();
    }

}
