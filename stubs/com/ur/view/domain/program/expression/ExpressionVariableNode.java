// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionVariableNode, plain.
package com.ur.view.domain.program.expression;

import gui.program.Variable;

/**
 * Refers to a variable; shows its current name.
 */
public class ExpressionVariableNode extends ExpressionNode {
	private final Variable variable;

	public ExpressionVariableNode(Variable variable) {
		this.variable = variable;
	}

	@Override
	public String toString() {
		return variable.getName();
	}
}
