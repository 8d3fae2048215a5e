// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.AngularSpeed: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface AngularSpeed {

	double getAs(Unit unit);

	enum Unit {
		DEG_S, RAD_S
	}
}
