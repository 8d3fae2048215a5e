/*
 * Checks an expression's controller-safe text with an ExpressionAnalyzer and, if the analyzer
 * accepts it, fetches its AST as JSON, returning both in a ParseResult. When the analyzer rejects
 * the text or fails, the error message's trailing controller-safe text is replaced with the
 * verbatim text from ExpressionParts, so the message shows the expression as the user wrote it.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.value.expression.InvalidExpressionException;

public class ExpressionParser {

	private final ExpressionAnalyzer expressionAnalyzer;
	private final ExpressionParts parts;
	
	
	public ExpressionParser(ExpressionAnalyzer expressionAnalyzer, ExpressionParts parts) {
		this.expressionAnalyzer = expressionAnalyzer;
		this.parts = parts;
	}
	
	
	public ParseResult parseExpression() throws InvalidExpressionException {
		String expression = parts.getExpressionControllerSafe();
		// Empty text yields a ParseResult of two empty strings and never reaches the analyzer.
		if (expression.isEmpty()) {
			return new ParseResult("", "");
		} else {
			// The check runs first, so the AST is requested only for text the analyzer accepted.
			checkValidity(expression);
			return getParseResult(expression);
		}
	}


	private void checkValidity(String expression) throws InvalidExpressionException {
		String response = expressionAnalyzer.checkExpression(expression);
		// A null reply means no answer; any reply other than "ok", compared ignoring case, is
		// taken as the error text.
		if(response == null) {
			throw new InvalidExpressionException("No response from controller.");
		} else if(!response.equalsIgnoreCase("ok")) {
			// The suffix here includes the parentheses, so "bad (a)" for expression "a" becomes
			// "bad " plus the verbatim text.
			throw new InvalidExpressionException(getVerbatimErrorMessage(response, "(" + expression + ")"));
		}
		
	}

	private ParseResult getParseResult(String expression) throws InvalidExpressionException {
		try {
			String ast = expressionAnalyzer.getASTJson(expression);
			return new ParseResult(expression, ast);
		} catch (Exception e) {
			String message = e.getMessage();
			throw new InvalidExpressionException(getVerbatimErrorMessage(message, expression));
		}
	}

	private String getVerbatimErrorMessage(String errorMessage, String expression) {
		// Only a message ending exactly with the given suffix is rewritten, e.g. "x at foo" with
		// suffix "foo" becomes "x at " plus the verbatim text.
		if(errorMessage != null && errorMessage.endsWith(expression)) {
			errorMessage = errorMessage.substring(0, errorMessage.length() - expression.length()) + parts.getExpressionVerbatim();
		}
		return errorMessage;
	}
	
}
