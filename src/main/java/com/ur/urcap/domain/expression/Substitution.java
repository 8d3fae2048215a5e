/*
 * An immutable pairing of an ExpressionNode with a from/to index range; Substitutions replaces
 * that range of a branch node with this node.
 */
package com.ur.urcap.domain.expression;

import com.ur.view.domain.program.expression.ExpressionNode;

public class Substitution {

	private final ExpressionNode node;
	private final int from;
	private final int to;

	public Substitution(ExpressionNode node, int from, int to) {
		this.node = node;
		this.from = from;
		this.to = to;
	}

	public ExpressionNode getNode() {
		return node;
	}

	public int getFrom() {
		return from;
	}

	public int getTo() {
		return to;
	}
	
	
}
