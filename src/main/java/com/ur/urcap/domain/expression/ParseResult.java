package com.ur.urcap.domain.expression;

/**
 * The expression text that was parsed, with the abstract syntax tree (JSON) the controller gave
 * for it.
 */
public class ParseResult {

	private final String expression;
	private final String expressionAST;

	public ParseResult(String expression, String expressionAST) {
		this.expression = expression;
		this.expressionAST = expressionAST;
	}

	public String getExpression() {
		return expression;
	}

	public String getExpressionAST() {
		return expressionAST;
	}
}
