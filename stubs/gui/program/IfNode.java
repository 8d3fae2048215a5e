// Stand-in for the host program: gui.program.IfNode, plain.
package gui.program;

import com.ur.view.domain.program.expression.ExpressionBranchNode;

/**
 * An If, Else-If or Else node; its type tells which.
 */
public class IfNode extends ProgramNode {

	public enum Type {
		IF, ELSE_IF, ELSE
	}

	private final Type type;
	private ExpressionBranchNode expression = new ExpressionBranchNode("");

	public IfNode() {
		this(Type.IF);
	}

	public IfNode(Type type) {
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public ExpressionBranchNode getExpression() {
		return expression;
	}

	public void setExpression(ExpressionBranchNode expression) {
		this.expression = expression;
	}

	/**
	 * Same as setExpression; the stand-in records no undo steps.
	 */
	public void setExpressionNoUndo(ExpressionBranchNode expression) {
		this.expression = expression;
	}
}
