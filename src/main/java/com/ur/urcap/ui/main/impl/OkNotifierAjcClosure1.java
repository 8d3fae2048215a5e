/*
 * Closure that the undo/redo aspect runs as the around body for OkNotifier: it unpacks the
 * notifier and join point from state and calls the body that invokes onOk.
 */
package com.ur.urcap.ui.main.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class OkNotifierAjcClosure1 extends AroundClosure {
	public OkNotifierAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		OkNotifier.compoundProgramChangeWrappedOnOk_aroundBody0(
				(OkNotifier) state[0],
				(JoinPoint) state[1]);
		return null;
	}
}
