// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfigFactory: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode;

import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.expression.Expression;

public interface LoopNodeConfigFactory {

	AlwaysLoopNodeConfig createAlwaysConfig();

	CounterLoopNodeConfig createCounterConfig(int loopCount, ErrorHandler<Integer> errorHandler);

	ExpressionLoopNodeConfig createExpressionConfig(Expression expression, boolean evaluateContinously);
}
