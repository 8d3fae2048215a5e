/*
 * AspectJ around-closure for the popup type do-setter: it unpacks its captured state and runs
 * `doSetType_aroundBody6`, which writes the type.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupNodeImpl$AjcClosure7 extends AroundClosure {

	public PopupNodeImpl$AjcClosure7(Object[] state) {
		super(state);
	}

	public Object run(Object[] parameters) {
		Object[] state = this.state;
		// The element order and casts must match the array that `doSetType` builds.
		return PopupNodeImpl.doSetType_aroundBody6((PopupNodeImpl) state[0],
				(com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type) state[1],
				(JoinPoint) state[2]);
	}

}
