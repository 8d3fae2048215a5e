/*
 * Checks a boxed integer against an inclusive int range and supplies the localized message for a
 * rejected value.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

public class IntegerRangeValidator implements InputValidator<Integer> {

    private final int minimum;
    private final int maximum;

    /**
     * Package-private and used by the factory in this package; the Integer bounds are unboxed into
     * the int fields, so neither may be null.
     */
    IntegerRangeValidator(Integer minimum, Integer maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean isValid(Integer value) {
        if (value >= minimum && value <= maximum) {
            return true;
        }
        return false;
    }

    @Override
    public String getMessage(Integer value) {
        // Null gets the not-a-number text; any other value gets the whole-number range text built
        // from the stored bounds.
        if (value == null) {
            return LanguagePack.getTextResource().notANumber();
        }
        String wholeNumberOutOfRange = LanguagePack.getTextResource().wholeNumberOutOfRange(minimum, "", maximum);
        return wholeNumberOutOfRange.trim();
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
