/*
 * Holds the arguments of the three-argument createVariablePositionConfig overload, whose body
 * builds a variable-position configuration bound to a given variable.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.variable.Variable;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateVariablePositionDefinedConfigClosure extends AroundClosure {

	public CreateVariablePositionDefinedConfigClosure(Object[] args) {
		super(args);
	}

	/**
	 * Reads the captured array, not args, in the order factory, variable, blend parameters, motion
	 * parameters, join point, which matches the factory's state array.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateVariablePositionDefinedConfig(
				(WaypointNodeConfigFactoryImpl) state[0], (Variable) state[1],
				(BlendParameters) state[2], (WaypointMotionParameters) state[3], (JoinPoint) state[4]);
	}
}
