// Stand-in for the host program: com.ur.polyscope.urscript.FunCall, plain: a function call of the expression AST, read by Jackson.
package com.ur.polyscope.urscript;

public class FunCall {

	/**
	 * The function name.
	 */
	private String identifier;
	/**
	 * 1-based.
	 */
	private int column;

	public String getIdentifier() {
		return identifier;
	}

	public int getColumn() {
		return column;
	}
}
