// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Current: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Current {

	double getAs(Unit unit);

	enum Unit {
		A, mA
	}
}
