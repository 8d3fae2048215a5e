// Stand-in for the host program: com.ur.polyscope.urscript.Bool, plain: a boolean literal of the expression AST, read by Jackson.
package com.ur.polyscope.urscript;

public class Bool {

	private Boolean bool;
	/**
	 * 1-based.
	 */
	private int column;

	public Boolean getBool() {
		return bool;
	}

	public int getColumn() {
		return column;
	}
}
