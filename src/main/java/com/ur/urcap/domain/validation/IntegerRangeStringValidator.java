/*
 * Checks that text is a whole number within an inclusive int range and produces the localized
 * message for rejected text. Parsing uses BigInteger, so text beyond the int range still counts as
 * a number.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

import java.math.BigInteger;

public class IntegerRangeStringValidator implements InputValidator<String> {

    private final int minimum;
    private final int maximum;

    public IntegerRangeStringValidator(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean isValid(String value) {
        try {
            // BigInteger accepts any length, so "99999999999" parses and simply compares above max
            // instead of failing; "1.5", "" or null throw and end in false.
            BigInteger parsedValue = new BigInteger(value);
            BigInteger max = BigInteger.valueOf(maximum);
            BigInteger min = BigInteger.valueOf(minimum);
            if (parsedValue.compareTo(min) >= 0 && parsedValue.compareTo(max) <= 0) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public String getMessage(String value) {
        try {
            // Try to parse as a BigInteger. This is to figure out what errorMessage to display
            new BigInteger(value);
            // Reached for any text BigInteger accepts, in range or not; anything else, such as
            // "1.5", gets the not-a-number text.
            String wholeNumberOutOfRange = LanguagePack.getTextResource().wholeNumberOutOfRange(minimum, "", maximum);
            return wholeNumberOutOfRange.trim();
        } catch (Exception e) {
            return LanguagePack.getTextResource().notANumber();
        }
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("IntegerRangeValidator");
        sb.append("{minimum=").append(minimum);
        sb.append(", maximum=").append(maximum);
        sb.append('}');
        return sb.toString();
    }
}
