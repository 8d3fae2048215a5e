// Stand-in for the plug-in API type com.ur.urcap.api.domain.variable.VariableException: only the members this project uses.
package com.ur.urcap.api.domain.variable;

public class VariableException extends Exception {

	public VariableException(String message) {
		super(message);
	}
}
