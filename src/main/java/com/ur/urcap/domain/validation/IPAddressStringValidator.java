package com.ur.urcap.domain.validation;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;

import gui.tools.LanguagePack;

/**
 * Accepts a dotted IPv4 address: four decimal numbers from 0 to 255, each of one to three digits,
 * separated by dots. Anything else is invalid.
 */
public class IPAddressStringValidator implements InputValidator<String> {

    private static final int NUMBER_OF_PARTS = 4;
    private static final int MAXIMUM_PART_VALUE = 255;

    @Override
    public boolean isValid(String value) {
        if (value == null) {
            return false;
        }
        // The limit -1 keeps empty trailing parts, so "1.2.3.4." has five parts and is rejected.
        String[] parts = value.split("\\.", -1);
        if (parts.length != NUMBER_OF_PARTS) {
            return false;
        }
        for (String part : parts) {
            if (!isValidPart(part)) {
                return false;
            }
        }
        return true;
    }

    private boolean isValidPart(String part) {
        if (part.length() < 1 || part.length() > 3) {
            return false;
        }
        for (int i = 0; i < part.length(); i++) {
            if (part.charAt(i) < '0' || part.charAt(i) > '9') {
                return false;
            }
        }
        return Integer.parseInt(part) <= MAXIMUM_PART_VALUE;
    }

    @Override
    public String getMessage(String value) {
        // An empty message means the address is valid.
        if (isValid(value)) {
            return "";
        }
        return LanguagePack.getTextResource().invalidIPAddress();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName();
    }
}
