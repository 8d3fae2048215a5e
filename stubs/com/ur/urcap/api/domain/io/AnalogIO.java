// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.AnalogIO: only the members this project uses.
package com.ur.urcap.api.domain.io;

public interface AnalogIO extends IO {

	double getMinRangeValue();

	double getMaxRangeValue();

	double getValue();

	boolean setValue(double value);

	boolean isCurrent();

	boolean isVoltage();
}
