// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.simple.Length: only the members this project uses.
package com.ur.urcap.api.domain.value.simple;

public interface Length {

	double getAs(Unit unit);

	enum Unit {
		IN, MM, M
	}
}
