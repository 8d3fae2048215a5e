package com.ur.urcap.domain.expression;

/**
 * Asks the controller about an expression: whether it is valid, and its abstract syntax tree.
 */
public interface ExpressionAnalyzer {

	/**
	 * Returns "ok" for a valid expression, an error message otherwise, or null when the
	 * controller gives no answer.
	 */
	String checkExpression(String expression);

	/**
	 * Returns the abstract syntax tree of the expression as JSON.
	 */
	String getASTJson(String expression) throws RuntimeException;
}
