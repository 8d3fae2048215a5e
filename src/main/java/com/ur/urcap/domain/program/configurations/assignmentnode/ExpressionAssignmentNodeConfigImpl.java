/*
 * Holds one variable and the expression to assign to it as a read-only value fixed at
 * construction; both getters return the stored references, and the config type never varies.
 */
package com.ur.urcap.domain.program.configurations.assignmentnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.ExpressionAssignmentNodeConfig;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.Variable;

/**
 * Implementation of the {@link ExpressionAssignmentNodeConfig} interface.
 */
public class ExpressionAssignmentNodeConfigImpl implements ExpressionAssignmentNodeConfig {

    private final Expression expression;
    private final Variable variable;

    /**
     * The parameter order (variable, expression) differs from the field order; both are stored as
     * given, with no null check.
     */
    public ExpressionAssignmentNodeConfigImpl(Variable variable, Expression expression) {
        this.expression = expression;
        this.variable = variable;
    }

    @Override
    public Expression getExpression() {
        return expression;
    }

    @Override
    public Variable getVariable() {
        return variable;
    }

    @Override
    public AssignmentNodeConfig.ConfigType getConfigType() {
        // Every instance returns this same tag, marking it as the expression kind of assignment
        // config.
        return AssignmentNodeConfig.ConfigType.EXPRESSION;
    }

}
