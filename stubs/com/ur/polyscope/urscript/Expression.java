// Stand-in for the host program: com.ur.polyscope.urscript.Expression, plain: a logical operator of the expression AST, read by Jackson.
package com.ur.polyscope.urscript;

public class Expression {

	public enum Operator {
		AND("and"), OR("or"), XOR("xor"), NOT("not");

		private final String text;

		Operator(String text) {
			this.text = text;
		}

		/**
		 * As written in the script.
		 */
		@Override
		public String toString() {
			return text;
		}
	}

	private Operator operator;
	/**
	 * 1-based.
	 */
	private int column;

	public Operator getOperator() {
		return operator;
	}

	public int getColumn() {
		return column;
	}
}
