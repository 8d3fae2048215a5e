package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ElseIfNodeImpl$AjcClosure1 extends AroundClosure {
    public ElseIfNodeImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        // Unpacks node, string and join point in packing order and calls
        // setExpression_aroundBody0, which goes on through doSetExpression.
        return ElseIfNodeImpl.setExpression_aroundBody0((ElseIfNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
