/*
 * Carries the suggested blend of a createWaypointBlendParameter call into the aspect, so that the
 * static body method runs when the aspect proceeds.
 */
package com.ur.urcap.domain.program.configurations.waypointnode;

import com.ur.urcap.api.domain.value.blend.Blend;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class CreateWaypointBlendParameterClosure extends AroundClosure {

	public CreateWaypointBlendParameterClosure(Object[] args) {
		super(args);
	}

	public Object run(Object[] args) {
		Object[] state = this.state;
		return WaypointNodeConfigFactoryImpl.doCreateWaypointBlendParameter((WaypointNodeConfigFactoryImpl) state[0] , (Blend) state[1] , (JoinPoint) state[2]);
	}
}
