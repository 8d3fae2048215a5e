// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.AngularAcceleration: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface AngularAcceleration {

	double getAs(Unit unit);

	enum Unit {
		DEG_S2, RAD_S2
	}
}
