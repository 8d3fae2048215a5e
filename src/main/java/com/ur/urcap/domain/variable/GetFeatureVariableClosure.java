/*
 * Holds the model, the feature and the join point for NotNullArgumentAspect's around advice; run
 * ignores its arguments and calls getFeatureVariableBody with that stored state.
 */
package com.ur.urcap.domain.variable;

import com.ur.urcap.api.domain.feature.Feature;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class GetFeatureVariableClosure extends AroundClosure {

	public GetFeatureVariableClosure(Object[] closureState) {
		super(closureState);
	}

	public Object run(Object[] args) {
		Object[] state = super.state;
		return VariableModelImpl.getFeatureVariableBody((VariableModelImpl) state[0], (Feature) state[1],
				(JoinPoint) state[2]);
	}

}
