// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.expression.InvalidExpressionException: only the members this project uses.
package com.ur.urcap.api.domain.value.expression;

public class InvalidExpressionException extends Exception {

	public InvalidExpressionException(String message) {
		super(message);
	}
}
