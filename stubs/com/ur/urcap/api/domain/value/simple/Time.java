// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Time: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Time {

	double getAs(Unit unit);

	enum Unit {
		S
	}
}
