// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Angle: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Angle {

	double getAs(Unit unit);

	enum Unit {
		DEG, RAD
	}
}
