// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Force: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Force {

	double getAs(Unit unit);

	enum Unit {
		LBF, N
	}
}
