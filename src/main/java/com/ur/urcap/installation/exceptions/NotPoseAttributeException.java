/*
 * Unchecked error saying no Pose attribute exists under the given, quoted name.
 */
package com.ur.urcap.installation.exceptions;

public class NotPoseAttributeException extends URCapAPIException {

    public NotPoseAttributeException(final String attributeName) {
        super("Does not contain a Pose attribute '" + attributeName + "'");
    }

}
