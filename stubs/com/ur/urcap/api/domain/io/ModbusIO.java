// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.ModbusIO: only the members this project uses.
package com.ur.urcap.api.domain.io;

public interface ModbusIO extends IO {

	String getIpAddress();

	String getSignalAddress();

	int getValue();

	boolean setValue(int value);
}
