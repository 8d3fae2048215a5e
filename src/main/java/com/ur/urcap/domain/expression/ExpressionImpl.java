/*
 * Adapts an expression branch node to the API Expression. The string constructor wraps raw text,
 * as used for empty expressions, and toString delegates to the node.
 */
package com.ur.urcap.domain.expression;

import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.view.domain.program.expression.ExpressionBranchNode;

public class ExpressionImpl implements Expression {

	private ExpressionBranchNode expressionBranchNode;

	public ExpressionImpl(String expression) {
		expressionBranchNode = new ExpressionBranchNode(expression);
	}

	public ExpressionImpl(ExpressionBranchNode expressionBranchNode) {
		this.expressionBranchNode = expressionBranchNode;
	}

	public ExpressionBranchNode getExpressionBranchNode() {
		return expressionBranchNode;
	}

	@Override
	public String toString() {
		return expressionBranchNode.toString();
	}
}
