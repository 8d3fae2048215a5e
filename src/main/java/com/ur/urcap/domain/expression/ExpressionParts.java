package com.ur.urcap.domain.expression;

import java.util.ArrayList;
import java.util.List;

/**
 * The appended pieces of an expression in order. Each part's index is its offset in the
 * controller-safe text, so a name found by the parser at an offset leads back to its part.
 */
public class ExpressionParts {

	private final List<ExpressionPart> parts = new ArrayList<ExpressionPart>();
	private final StringBuilder controllerSafe = new StringBuilder();
	private final StringBuilder verbatim = new StringBuilder();

	/**
	 * The part starts where the controller-safe text ended before it was added.
	 */
	public void add(ExpressionPart part) {
		part.setIndex(controllerSafe.length());
		parts.add(part);
		controllerSafe.append(part.getControllerSafe());
		verbatim.append(part.getVerbatim());
	}

	public String getExpressionControllerSafe() {
		return controllerSafe.toString();
	}

	public String getExpressionVerbatim() {
		return verbatim.toString();
	}

	/**
	 * Returns the part starting at the offset whose controller-safe text is the name, or null if
	 * there is none.
	 */
	public ExpressionPart getExpressionPart(int offset, String name) {
		for (ExpressionPart part : parts) {
			if (part.getIndex() == offset && part.getControllerSafe().equals(name)) {
				return part;
			}
		}
		return null;
	}
}
