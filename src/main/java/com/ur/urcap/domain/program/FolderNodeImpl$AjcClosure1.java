package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class FolderNodeImpl$AjcClosure1 extends AroundClosure {
    public FolderNodeImpl$AjcClosure1(Object[] args) {
        super(args);
    }

    public Object run(Object[] args) {
        Object[] temp = this.state;
        // Unpacks node, name and join point in packing order and calls setName_aroundBody0, which
        // goes on through doSetName.
        return FolderNodeImpl.setName_aroundBody0((FolderNodeImpl) temp[0], (String) temp[1], (JoinPoint) temp[2]);
    }
}
