/*
 * AspectJ around-closure for the popup message do-setter: it unpacks its captured state and runs
 * `doSetMessage_aroundBody2`, where the message is written.
 */
package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class PopupNodeImpl$AjcClosure3 extends AroundClosure {

	public PopupNodeImpl$AjcClosure3(Object[] state) {
		super(state);
	}

	public Object run(Object[] parameters) {
		Object[] state = this.state;
		// The state order must match the array built in `doSetMessage`: node, message, join point.
		return PopupNodeImpl.doSetMessage_aroundBody2((PopupNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
	}

}
