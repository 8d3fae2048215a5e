// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction.inputvalidation;

public interface InputValidator<T> {

	boolean isValid(T value);

	String getMessage(T value);
}
