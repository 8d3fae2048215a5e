/*
 * Runs the setDefaultName body for AspectJ around advice: the state array holds the target pin,
 * the new name and the join point, which run unpacks and passes to setDefaultName_aroundBody0,
 * ignoring its own args parameter.
 */
package com.ur.urcap.installation.io;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CustomIOPin$AjcClosure1 extends AroundClosure {
    public CustomIOPin$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] actualArgs = this.state;
        CustomIOPin.setDefaultName_aroundBody0((CustomIOPin) actualArgs[0], (String) actualArgs[1], (JoinPoint) actualArgs[2]);
        return null;
    }
}
