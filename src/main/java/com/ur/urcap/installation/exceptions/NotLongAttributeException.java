/*
 * Unchecked error saying no Long attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotLongAttributeException extends URCapAPIException {

    public NotLongAttributeException(final String attributeName) {
        super("Does not contain a Long attribute '" + attributeName + "'");
    }

}
