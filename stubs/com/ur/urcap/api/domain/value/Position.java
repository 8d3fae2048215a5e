// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.Position: only the members this project uses.
package com.ur.urcap.api.domain.value;

import com.ur.urcap.api.domain.value.simple.Length;

public interface Position {

	@Deprecated
	double getX();

	@Deprecated
	double getY();

	@Deprecated
	double getZ();

	double getX(Length.Unit unit);

	double getY(Length.Unit unit);

	double getZ(Length.Unit unit);

	boolean epsilonEquals(Position other, double epsilon, Length.Unit unit);
}
