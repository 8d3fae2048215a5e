// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.ExpressionLoopNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode;

import com.ur.urcap.api.domain.value.expression.Expression;

public interface ExpressionLoopNodeConfig extends LoopNodeConfig {

	Expression getExpression();

	boolean isEvaluateContinously();
}
