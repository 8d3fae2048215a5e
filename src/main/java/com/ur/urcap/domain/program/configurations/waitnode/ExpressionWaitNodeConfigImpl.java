package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.ExpressionInputWaitNodeConfig;
import com.ur.urcap.api.domain.value.expression.Expression;

/**
 * Wait node condition held as a single expression. The expression is stored as given and never
 * evaluated here.
 */
public class ExpressionWaitNodeConfigImpl implements ExpressionInputWaitNodeConfig {


    private final Expression expression;

    /**
     * This is the default implementation of ExpressionInputWaitNodeConfig.
     *
     * @param expression Represents the expression the wait node waits for
     */
    public ExpressionWaitNodeConfigImpl(Expression expression) {

        this.expression = expression;
    }

    @Override
    public Expression getExpression() {
        return expression;
    }

    @Override
    public ConfigType getConfigType() {
        // Always reports EXPRESSION_INPUT as the config type.
        return ConfigType.EXPRESSION_INPUT;
    }
}
