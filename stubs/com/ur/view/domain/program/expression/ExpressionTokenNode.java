// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionTokenNode, plain.
package com.ur.view.domain.program.expression;

public class ExpressionTokenNode extends ExpressionNode {
	private final String token;

	public ExpressionTokenNode(String token) {
		this.token = token;
	}

	@Override
	public String toString() {
		return token;
	}
}
