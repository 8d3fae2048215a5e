/*
 * Immutable set-node configuration that binds an expression output selection to an expression. The
 * constructor fixes both, the getters return them unchanged, and getConfigType always reports
 * EXPRESSION_OUTPUT.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSelection;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSetNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.SetNodeConfig;
import com.ur.urcap.api.domain.value.expression.Expression;

public class OutputExpressionSetNodeConfigImpl implements ExpressionOutputSetNodeConfig {

    private final ExpressionOutputSelection outputSelection;
    /**
     * This is kept as an Expression object rather than a number or boolean as in the other
     * set-node configs, so this class holds no literal value of its own to set.
     */
    private final Expression expression;

    public OutputExpressionSetNodeConfigImpl(ExpressionOutputSelection outputSelection, Expression expression) {
        this.outputSelection = outputSelection;
        this.expression = expression;
    }

    @Override
    public ExpressionOutputSelection getOutputSelection() {
        return outputSelection;
    }

    @Override
    public Expression getExpression() {
        return expression;
    }

    @Override
    public ConfigType getConfigType() {
        return SetNodeConfig.ConfigType.EXPRESSION_OUTPUT;
    }

}
