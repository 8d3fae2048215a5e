// Stand-in for the plug-in API type com.ur.urcap.api.domain.function.FunctionException: only the members this project uses.
package com.ur.urcap.api.domain.function;

public class FunctionException extends Exception {

	public FunctionException(String message) {
		super(message);
	}
}
