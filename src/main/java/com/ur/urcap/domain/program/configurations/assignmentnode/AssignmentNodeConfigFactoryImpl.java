/*
 * Builds assignment node configurations: the single factory method wraps a variable and an
 * expression in a new ExpressionAssignmentNodeConfigImpl, so each call yields a distinct config
 * object whose values cannot change.
 */
package com.ur.urcap.domain.program.configurations.assignmentnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfigFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.ExpressionAssignmentNodeConfig;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.Variable;

import gui.program.NotNull;

/**
 * Implementation of the {@link AssignmentNodeConfigFactory} interface.
 */
public class AssignmentNodeConfigFactoryImpl implements AssignmentNodeConfigFactory {

    /**
     * The NotNull marks are annotations only; this method checks nothing itself and passes both
     * arguments unchanged to the constructor.
     */
    public ExpressionAssignmentNodeConfig createExpressionConfig(@NotNull Variable variable, @NotNull Expression expression) {
        return new ExpressionAssignmentNodeConfigImpl(variable, expression);
    }

}
