/*
 * Unpacks the node, name and join point that setName placed in its state array, in that order, and
 * runs setName_aroundBody0, which forwards to doSetName.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FolderNodeImpl$AjcClosure1 extends AroundClosure {
    public FolderNodeImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return FolderNodeImpl.setName_aroundBody0((FolderNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
