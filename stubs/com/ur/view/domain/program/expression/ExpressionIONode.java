// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionIONode, plain.
package com.ur.view.domain.program.expression;

import gui.program.services.PinReference;

/**
 * Refers to an I/O pin; shows the pin's name.
 */
public class ExpressionIONode extends ExpressionNode {
	private final PinReference pinReference;

	public ExpressionIONode(PinReference pinReference) {
		this.pinReference = pinReference;
	}

	@Override
	public String toString() {
		return pinReference.dereference().getName();
	}
}
