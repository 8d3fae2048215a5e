/*
 * AspectJ around-closure for the popup type setter: it unpacks node, type and join point from its
 * state and runs `setType_aroundBody4`.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupNodeImpl$AjcClosure5 extends AroundClosure {

	public PopupNodeImpl$AjcClosure5(Object[] state) {
		super(state);
	}

	public Object run(Object[] parameters) {
		Object[] state = this.state;
		// The element order and casts must match the array that `setType` builds.
		return PopupNodeImpl.setType_aroundBody4((PopupNodeImpl) state[0],
				(com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type) state[1],
				(JoinPoint) state[2]);
	}

}
