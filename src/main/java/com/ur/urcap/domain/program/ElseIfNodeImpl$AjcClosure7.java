/*
 * Unpacks the node, Expression and join point packed by the private Expression doSetExpression, in
 * that order, and runs doSetExpression_aroundBody6, which stores the expression and updates any
 * real node.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.value.expression.Expression;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElseIfNodeImpl$AjcClosure7 extends AroundClosure {
    public ElseIfNodeImpl$AjcClosure7(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ElseIfNodeImpl.doSetExpression_aroundBody6((ElseIfNodeImpl) state[0], (Expression) state[1], (JoinPoint) state[2]);
    }
}
