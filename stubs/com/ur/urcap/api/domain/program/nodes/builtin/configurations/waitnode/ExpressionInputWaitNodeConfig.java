// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.ExpressionInputWaitNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

import com.ur.urcap.api.domain.value.expression.Expression;

public interface ExpressionInputWaitNodeConfig extends WaitNodeConfig {

	Expression getExpression();
}
