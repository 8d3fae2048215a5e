package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class URCapProgramNodeImpl$AjcClosure1 extends AroundClosure {
	public URCapProgramNodeImpl$AjcClosure1(Object[] args) {
		super(args);
	}

	/**
	 * Reads node, class and join point from the state in that order, and hands the backend on to
	 * the aspect.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return URCapProgramNodeImpl
				.getAs_aroundBody0((URCapProgramNodeImpl) state[0],
						(Class) state[1], (JoinPoint) state[2]);
	}
}
