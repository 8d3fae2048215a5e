/*
 * Builds six-joint JointPositions from base, shoulder, elbow and three wrist values in a single
 * unit. It passes its injected SimpleValueFactory on, so each joint's Angle is created through
 * that factory.
 */
package com.ur.urcap.domain.jointposition;

import com.ur.urcap.api.domain.value.jointposition.JointPositionFactory;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import javax.inject.Inject;

public class JointPositionFactoryImpl implements JointPositionFactory {

	private final SimpleValueFactory valueFactory;

	@Inject
	public JointPositionFactoryImpl(SimpleValueFactory valueFactory) {
		this.valueFactory = valueFactory;
	}

	@Override
	public JointPositions createJointPositions(double base, double shoulder, double elbow, double wrist1, double wrist2, double wrist3, Angle.Unit unit) {
		// The joints keep this order in the array, with base at index 0 and wrist3 at index 5.
		return new JointPositionsImpl(valueFactory, base, shoulder, elbow, wrist1, wrist2, wrist3, unit);
	}

	@Override
	public String toString() {
		return "JointPositionFactory{}";
	}

}
