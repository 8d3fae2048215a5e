/*
 * Unpacks the node, name and join point packed by doSetName, in that order, and runs
 * doSetName_aroundBody2, which stores the name and updates any real node.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FolderNodeImpl$AjcClosure3 extends AroundClosure {
    public FolderNodeImpl$AjcClosure3(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] state = this.state;
        return FolderNodeImpl.doSetName_aroundBody2((FolderNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
    }
}
