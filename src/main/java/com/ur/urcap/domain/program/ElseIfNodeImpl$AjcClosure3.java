/*
 * Unpacks the node, string expression and join point that the private String doSetExpression
 * placed in its state array, in that order, and runs doSetExpression_aroundBody2 when the aspect
 * proceeds.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElseIfNodeImpl$AjcClosure3 extends AroundClosure {
    public ElseIfNodeImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return ElseIfNodeImpl.doSetExpression_aroundBody2((ElseIfNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
