/*
 * Unchecked base error for the attribute-type exceptions, carrying only a message.
 */
package com.ur.urcap.installation.exceptions;

public class URCapAPIException extends RuntimeException {

    public URCapAPIException(final String s) {
        super(s);
    }

}
