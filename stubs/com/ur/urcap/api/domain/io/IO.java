// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.IO: only the members this project uses.
package com.ur.urcap.api.domain.io;

public interface IO {

	boolean isInput();

	IOType getType();

	InterfaceType getInterfaceType();

	String getName();

	enum IOType {
		ANALOG, BOOLEAN, DIGITAL, FLOAT, INTEGER
	}

	enum InterfaceType {
		UR_CONFIGURABLE, UR_EUROMAP, UR_GENERAL_PURPOSE, UR_MODBUS, UR_STANDARD, UR_TOOL
	}
}
