/*
 * Carries the arguments of ProgramNodeFactory.createNode through the undo/redo around advice; run
 * unpacks the state array in the order createNode fills it (factory, model, cloning flag, join
 * point) and calls createNodeImpl.
 */
package com.ur.urcap.html;

import gui.program.TypedProgramNodeModel;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

public class ProgramNodeCreationClosure extends AroundClosure {

	public ProgramNodeCreationClosure(Object[] state) {
		super(state);
	}

	@Override
	public Object run(Object[] args) {
		Object[] state = super.state;
		ProgramNodeFactory factory = (ProgramNodeFactory) state[0];
		TypedProgramNodeModel model = (TypedProgramNodeModel) state[1];
		boolean isCloningOrLoading = Conversions.booleanValue(state[2]);
		JoinPoint joinPoint = (JoinPoint) state[3];
		return ProgramNodeFactory.createNodeImpl(factory, model, isCloningOrLoading, joinPoint);
	}

}
