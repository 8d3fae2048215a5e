// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.jointposition.JointPosition: only the members this project uses.
package com.ur.urcap.api.domain.value.jointposition;

import com.ur.urcap.api.domain.value.simple.Angle;

public interface JointPosition {

	double getPosition(Angle.Unit unit);

	boolean epsilonEquals(JointPosition other, double epsilon, Angle.Unit unit);
}
