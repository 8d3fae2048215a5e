/*
 * Unchecked error saying no Integer[] attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotIntegerArrayAttributeException extends URCapAPIException {

    public NotIntegerArrayAttributeException(final String attributeName) {
        super("Does not contain a Integer[] attribute '" + attributeName + "'");
    }

}
