package com.ur.urcap.domain.value;

import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import javax.inject.Inject;

/**
 * Creates poses in the order x, y, z, rx, ry, rz; the position in one length unit and the
 * rotation in one angle unit.
 */
public class PoseFactoryImpl implements PoseFactory {

	private final SimpleValueFactory valueFactory;

	@Inject
	public PoseFactoryImpl(SimpleValueFactory valueFactory) {
		this.valueFactory = valueFactory;
	}

	@Override
	public Pose createPose(double x, double y, double z, double rx, double ry, double rz, Length.Unit lengthUnit, Angle.Unit angleUnit) {
		return new PoseImpl(x, y, z, rx, ry, rz, valueFactory, lengthUnit, angleUnit);
	}

	@Override
	public String toString() {
		return "PoseFactory{}";
	}

}
