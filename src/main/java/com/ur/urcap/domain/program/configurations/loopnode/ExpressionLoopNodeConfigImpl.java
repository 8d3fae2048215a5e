/*
 * Carries a loop's condition expression and a flag for continuous evaluation, both stored as
 * given, and reports its kind as EXPRESSION so callers can switch on it.
 */
package com.ur.urcap.domain.program.configurations.loopnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.ExpressionLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfig;
import com.ur.urcap.api.domain.value.expression.Expression;

public class ExpressionLoopNodeConfigImpl implements ExpressionLoopNodeConfig {

    private Expression expression;
    /**
     * Returned by isEvaluateContinously; neither this flag nor the expression is checked or
     * changed by this class.
     */
    private boolean evaluateContinously;


    public ExpressionLoopNodeConfigImpl(Expression expression, boolean evaluateContinously) {
        this.expression = expression;
        this.evaluateContinously = evaluateContinously;
    }
    @Override
    public Expression getExpression() {
        return expression;
    }

    @Override
    public boolean isEvaluateContinously() {
        return evaluateContinously;
    }

    @Override
    public LoopNodeConfig.ConfigType getConfigType() {
        return LoopNodeConfig.ConfigType.EXPRESSION;
    }
}
