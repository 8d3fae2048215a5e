/*
 * Carries the duration of a createTimeMotionParameters call and its error handler into the aspect,
 * so that the validating static method runs when the aspect proceeds.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.simple.Time;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateTimeMotionParametersClosure extends AroundClosure {

	public CreateTimeMotionParametersClosure(Object[] args) {
		super(args);
	}

	/**
	 * Casts the captured state in the order factory, duration, error handler, join point, which
	 * matches the array the factory builds.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateTimeMotionParameters((WaypointNodeConfigFactoryImpl) state[0],
				(Time) state[1], (ErrorHandler) state[2], (JoinPoint) state[3]);
	}
}
