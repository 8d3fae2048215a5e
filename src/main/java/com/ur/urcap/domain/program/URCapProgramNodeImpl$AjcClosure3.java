/*
 * Around-advice closure for canGetAs. run unpacks the saved node, interface class and join point
 * from state and returns the result of canGetAs_aroundBody2, boxed as a Boolean.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class URCapProgramNodeImpl$AjcClosure3 extends AroundClosure {
	public URCapProgramNodeImpl$AjcClosure3(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		// The state order must match how canGetAs fills it: node, then class, then join point.
		return Conversions.booleanObject(URCapProgramNodeImpl
				.canGetAs_aroundBody2((URCapProgramNodeImpl) state[0],
						(Class) state[1], (JoinPoint) state[2]));
	}
}
