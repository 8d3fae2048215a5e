/*
 * Holds the arguments of the two-argument createFixedPositionConfig call so that
 * NotNullArgumentAspect can later run that method's body through this closure.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateFixedPositionConfigClosure extends AroundClosure {

	public CreateFixedPositionConfigClosure(Object[] args) {
		super(args);
	}

	/**
	 * Ignores its args parameter and reads the array given to the constructor, in the order
	 * factory, blend parameters, motion parameters, join point.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateFixedPositionConfig((WaypointNodeConfigFactoryImpl) state[0],
				(BlendParameters) state[1], (WaypointMotionParameters) state[2], (JoinPoint) state[3]);
	}
}
