/*
 * Unchecked error saying no double[] attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotDoubleArrayAttributeException extends URCapAPIException {

    public NotDoubleArrayAttributeException(final String attributeName) {
        super("Does not contain a double[] attribute '" + attributeName + "'");
    }

}
