/*
 * Checks that a string's length lies in an inclusive range and gives the localized message for
 * whichever bound it breaks. Both methods measure through length, which counts null as empty.
 */
package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

public class StringLengthValidator implements InputValidator<String> {

    private final int minLength;
    private final int maxLength;

    public StringLengthValidator(int minLength, int maxLength) {
        this.minLength = minLength;
        this.maxLength = maxLength;

        // The check runs after the fields are assigned, yet a pair such as 5 and 2 still throws,
        // so no instance with reversed bounds is returned.
        if (minLength > maxLength) {
            throw new IllegalArgumentException("minLength > maxLength");
        }
    }

    @Override
    public boolean isValid(String value) {
        int length = length(value);
        if (length >= minLength && length <= maxLength) {
            return true;
        }
        return false;
    }

    @Override
    public String getMessage(String value) {
        int length = length(value);
        // With bounds 1 and 3, "" gets the minimum-length text and "abcd" the maximum-length text;
        // a length within bounds gives an empty string.
        if (length < minLength) {
            return LanguagePack.getTextResource().minimumTextLength(minLength);
        }
        if (length > maxLength) {
            return LanguagePack.getTextResource().maximumTextLength(maxLength);
        }
        return "";
    }

    private int length(String str) {
        if (str == null) {
            return 0;
        }
        return str.length();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName());
        sb.append("{minLength=").append(minLength);
        sb.append(", maxLength=").append(maxLength);
        sb.append('}');
        return sb.toString();
    }
}
