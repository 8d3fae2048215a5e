/*
 * Holds the arguments of the four-argument createFixedPositionConfig overload so that the aspect
 * can run its body, which builds a fixed-position configuration with a defined pose.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.BlendParameters;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.WaypointMotionParameters;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateFixedPositionDefinedConfigClosure extends AroundClosure {

	public CreateFixedPositionDefinedConfigClosure(Object[] args) {
		super(args);
	}

	/**
	 * Reads the constructor's array, not args, in the order factory, pose, joint positions, blend
	 * parameters, motion parameters, join point, so the factory must fill it in exactly this
	 * order.
	 */
	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl .doCreateFixedPositionDefinedConfig((WaypointNodeConfigFactoryImpl) state[0],
				(Pose) state[1], (JointPositions) state[2], (BlendParameters) state[3], (WaypointMotionParameters) state[4],
				(JoinPoint) state[5]);
	}
}
