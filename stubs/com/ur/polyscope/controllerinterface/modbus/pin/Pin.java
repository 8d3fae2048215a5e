// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.modbus.pin.Pin, a plain device stand-in.
package com.ur.polyscope.controllerinterface.modbus.pin;

import com.ur.polyscope.viewfacade.NamedEntity;

public interface Pin<T> extends NamedEntity {

	int getPin();

	T getValue();

	boolean isInput();

	String getDefaultName();

	String getUserDefinedName();

	String getDisplayName();
}
