/*
 * An unchecked exception that carries only a message.
 */
package com.ur.urcap.installation.io;

public class IONamingException extends RuntimeException {

    public IONamingException(String message) {
        super(message);
    }
}
