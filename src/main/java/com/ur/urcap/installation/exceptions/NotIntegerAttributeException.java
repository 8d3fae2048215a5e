/*
 * Unchecked error saying no Integer attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotIntegerAttributeException extends URCapAPIException {

    public NotIntegerAttributeException(final String attributeName) {
        super("Does not contain a Integer attribute '" + attributeName + "'");
    }

}
