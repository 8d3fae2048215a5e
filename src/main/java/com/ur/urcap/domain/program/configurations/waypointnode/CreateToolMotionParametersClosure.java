/*
 * Carries the arguments of createToolMotionParameters into the aspect. When the aspect proceeds,
 * run calls the static method that validates tool speed and acceleration.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Speed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateToolMotionParametersClosure extends AroundClosure {

	public CreateToolMotionParametersClosure(Object[] args) {
		super(args);
	}

	/**
	 * Reads the captured state, not args, in the order factory, tool speed, its handler, tool
	 * acceleration, its handler, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateToolMotionParameters((WaypointNodeConfigFactoryImpl) state[0],
				(Speed) state[1], (ErrorHandler) state[2], (Acceleration) state[3],
				(ErrorHandler) state[4], (JoinPoint) state[5]);
	}
}
