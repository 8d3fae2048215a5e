// Stand-in for the host program: gui.program.Variable, plain.
package gui.program;

import com.ur.polyscope.viewfacade.NamedEntity;
import com.ur.view.domain.program.expression.ExpressionBranchNode;

/**
 * A named variable of the program or the installation.
 */
public class Variable implements NamedEntity {

	private final String name;
	private final InitializeExpression initializeExpression = new InitializeExpression();

	public Variable(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The name the script uses, which is the variable's name.
	 */
	public String getScriptName() {
		return name;
	}

	public InitializeExpression getInitializeExpression() {
		return initializeExpression;
	}

	@Override
	public String toString() {
		return name;
	}

	/**
	 * The expression that gives the variable its first value.
	 */
	public static class InitializeExpression {

		public void setExpression(ExpressionBranchNode expression) {
		}
	}
}
