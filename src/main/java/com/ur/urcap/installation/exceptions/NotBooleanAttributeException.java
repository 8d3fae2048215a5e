/*
 * Unchecked error saying no boolean attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotBooleanAttributeException extends URCapAPIException {

    public NotBooleanAttributeException(final String attributeName) {
        super("Does not contain a boolean attribute '" + attributeName + "'");
    }

}
