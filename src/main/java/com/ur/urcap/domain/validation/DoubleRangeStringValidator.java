/*
 * Checks that text parses as a number within an inclusive double range and produces the localized
 * message shown when it does not. isValid and getMessage parse separately, so the message chosen
 * depends on whether BigDecimal accepts the text, not on what isValid returned.
 */
package com.ur.urcap.domain.validation;

import com.ur.lang.PrimitiveUtils;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

import java.math.BigDecimal;

public class DoubleRangeStringValidator implements InputValidator<String> {

    private final double minimum;
    private final double maximum;

    public DoubleRangeStringValidator(double minimum, double maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    @Override
    public boolean isValid(String value) {
        // Any exception while parsing is swallowed and falls through to false; both bounds are
        // inclusive, so with range 0 to 10 the text "10" passes.
        try {
            double parseDouble = PrimitiveUtils.parseDouble(value);
            if (parseDouble >= minimum && parseDouble <= maximum) {
                return true;
            }
        } catch (Exception e) {

        }
        return false;
    }

    @Override
    public String getMessage(String value) {
        try {
            // Try to parse as a BigDecimal. This is to figure out what errorMessage to display
            new BigDecimal(value);
            // The range is not rechecked here, so any text BigDecimal accepts gets the
            // out-of-range message, while null or text like "abc" lands in the catch and gets
            // not-a-number.
            String msg = LanguagePack.getTextResource().valueOutOfRange(minimum, "", maximum);
            return msg.trim();
        } catch (Exception e) {
            return LanguagePack.getTextResource().notANumber();
        }
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DoubleRangeValidator");
        sb.append("{minimum=").append(minimum);
        sb.append(", maximum=").append(maximum);
        sb.append('}');
        return sb.toString();
    }

}
