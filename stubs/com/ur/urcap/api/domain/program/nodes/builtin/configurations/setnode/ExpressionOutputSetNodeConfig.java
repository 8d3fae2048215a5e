// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSetNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

import com.ur.urcap.api.domain.value.expression.Expression;

public interface ExpressionOutputSetNodeConfig extends SetNodeConfig {

	ExpressionOutputSelection getOutputSelection();

	Expression getExpression();
}
