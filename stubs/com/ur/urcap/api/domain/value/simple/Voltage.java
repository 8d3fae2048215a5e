// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Voltage: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Voltage {

	double getAs(Unit unit);

	enum Unit {
		V
	}
}
