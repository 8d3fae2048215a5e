// Stand-in for the host program: com.ur.view.domain.program.expression.ExpressionBranchNode, plain.
package com.ur.view.domain.program.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * An expression as a list of parts. Made from text, it holds one token per character, so parts
 * can then be replaced by character offsets.
 */
public class ExpressionBranchNode extends ExpressionNode {
	private final List<ExpressionNode> elements = new ArrayList<ExpressionNode>();

	public ExpressionBranchNode(String text) {
		if (text != null) {
			for (int i = 0; i < text.length(); i++) {
				elements.add(new ExpressionTokenNode(String.valueOf(text.charAt(i))));
			}
		}
	}

	/**
	 * Removes the parts from index from (inclusive) to index to (exclusive).
	 */
	public void removeRange(int from, int to) {
		elements.subList(from, to).clear();
	}

	public void insertElementAt(ExpressionNode node, int index) {
		elements.add(index, node);
	}

	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (ExpressionNode each : elements) {
			text.append(each);
		}
		return text.toString();
	}
}
