/*
 * Closure that the undo/redo aspect runs as the around body for CancelNotifier: it unpacks the
 * notifier and join point from its state array and calls the body that invokes onCancel.
 */
package com.ur.urcap.ui.main.impl;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CancelNotifierAjcClosure1 extends AroundClosure {
	public CancelNotifierAjcClosure1(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		CancelNotifier.compoundProgramChangeWrappedOnCancel_aroundBody0(
				(CancelNotifier) state[0],
				(JoinPoint) state[1]);
		return null;
	}
}
