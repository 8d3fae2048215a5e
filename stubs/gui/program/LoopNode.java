// Stand-in for the host program: gui.program.LoopNode, plain.
package gui.program;

import com.ur.view.domain.program.expression.ExpressionBranchNode;

public class LoopNode extends ProgramNode {

	public enum Type {
		FOREVER, COUNTING, WHILE
	}

	private Type type = Type.FOREVER;
	private int count;
	private Variable variable;
	private ExpressionBranchNode expression = new ExpressionBranchNode("");
	private boolean checkConditionInSeperateThread;

	public Type getType() {
		return type;
	}

	public void setTypeAndCheckCondition(Type type) {
		this.type = type;
	}

	public int getCount() {
		return count;
	}

	public void setCountAndType(int count) {
		this.count = count;
		this.type = Type.COUNTING;
	}

	/**
	 * The loop counter, a program variable (null until one is set).
	 */
	public ProgramVariable getVariable() {
		return (ProgramVariable) variable;
	}

	public void setVariable(Variable variable) {
		this.variable = variable;
	}

	public ExpressionBranchNode getExpression() {
		return expression;
	}

	public void setExpressionAndType(ExpressionBranchNode expression) {
		this.expression = expression;
		this.type = Type.WHILE;
	}

	public boolean isCheckConditionInSeperateThread() {
		return checkConditionInSeperateThread;
	}

	public void setCheckConditionInSeperateThread(boolean checkConditionInSeperateThread) {
		this.checkConditionInSeperateThread = checkConditionInSeperateThread;
	}
}
