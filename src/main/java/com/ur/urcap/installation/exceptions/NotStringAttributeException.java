/*
 * Unchecked error saying no String attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotStringAttributeException extends URCapAPIException {

    public NotStringAttributeException(final String attributeName) {
        super("Does not contain a String attribute '" + attributeName + "'");
    }

}
