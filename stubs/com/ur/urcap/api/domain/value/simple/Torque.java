// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Torque: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Torque {

	double getAs(Unit unit);

	enum Unit {
		LBFT, NM
	}
}
