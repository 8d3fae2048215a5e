/*
 * Unchecked error saying no double attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotDoubleAttributeException extends URCapAPIException {

    public NotDoubleAttributeException(final String attributeName) {
        super("Does not contain a double attribute '" + attributeName + "'");
    }

}
