// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Acceleration: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Acceleration {

	double getAs(Unit unit);

	enum Unit {
		MM_S2, IN_S2, M_S2
	}
}
