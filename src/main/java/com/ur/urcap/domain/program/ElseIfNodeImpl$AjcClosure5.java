/*
 * Unpacks the node, Expression and join point that the public Expression setter placed in its
 * state array, in that order, and runs setExpression_aroundBody4, which forwards to the private
 * doSetExpression.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.value.expression.Expression;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElseIfNodeImpl$AjcClosure5 extends AroundClosure {
    public ElseIfNodeImpl$AjcClosure5(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ElseIfNodeImpl.setExpression_aroundBody4((ElseIfNodeImpl) state[0], (Expression) state[1], (JoinPoint) state[2]);
    }
}
