// Stand-in for the plug-in API type com.ur.urcap.api.domain.io.DigitalIO: only the members this project uses.
package com.ur.urcap.api.domain.io;

public interface DigitalIO extends IO {

	boolean getValue();

	boolean setValue(boolean value);
}
