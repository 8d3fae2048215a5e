// Stand-in for the host program: gui.program.AssignmentNode, plain.
package gui.program;

import com.ur.view.domain.program.expression.ExpressionBranchNode;

public class AssignmentNode extends ProgramNode {

	private Variable variable;
	private ExpressionBranchNode expression = new ExpressionBranchNode("");

	public AssignmentNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}

	public Variable getVariable() {
		return variable;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	public ExpressionBranchNode getExpression() {
		return expression;
	}

	public void setExpression(ExpressionBranchNode expression) {
		this.expression = expression;
	}
}
