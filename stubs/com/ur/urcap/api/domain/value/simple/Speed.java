// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Speed: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Speed {

	double getAs(Unit unit);

	enum Unit {
		MM_S, IN_S, M_S
	}
}
