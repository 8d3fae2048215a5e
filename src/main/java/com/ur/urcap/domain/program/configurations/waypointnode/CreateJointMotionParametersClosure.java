/*
 * Carries the arguments of createJointMotionParameters into the aspect. When the aspect proceeds,
 * run calls the static method that validates joint speed and acceleration.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateJointMotionParametersClosure extends AroundClosure {

	public CreateJointMotionParametersClosure(Object[] args) {
		super(args);
	}

	/**
	 * State order is factory, joint speed, its handler, joint acceleration, its handler, join
	 * point, and both handlers are cast as raw ErrorHandler.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateJointMotionParameters((WaypointNodeConfigFactoryImpl) state[0],
				(AngularSpeed) state[1], (ErrorHandler) state[2], (AngularAcceleration) state[3],
				(ErrorHandler) state[4], (JoinPoint) state[5]);
	}
}
