package com.ur.urcap.domain.program;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

/**
 * run() unpacks the state array as node, message and join point, then calls the body of
 * setMessage, which goes on through doSetMessage.
 */
public class PopupNodeImpl$AjcClosure1 extends AroundClosure {

	public PopupNodeImpl$AjcClosure1(Object[] state) {
		super(state);
	}

	public Object run(Object[] parameters) {
		Object[] state = this.state;
		return PopupNodeImpl.setMessage_aroundBody0((PopupNodeImpl) state[0], (String) state[1], (JoinPoint) state[2]);
	}

}
