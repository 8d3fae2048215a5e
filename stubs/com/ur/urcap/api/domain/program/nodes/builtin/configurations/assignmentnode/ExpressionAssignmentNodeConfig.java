// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.ExpressionAssignmentNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode;

import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.Variable;

public interface ExpressionAssignmentNodeConfig extends AssignmentNodeConfig {

	Expression getExpression();

	Variable getVariable();
}
