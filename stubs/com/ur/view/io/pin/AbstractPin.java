// Stand-in for the host program: com.ur.view.io.pin.AbstractPin, plain.
package com.ur.view.io.pin;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

/**
 * A pin with a default name that the user may replace by a name of their own.
 */
public abstract class AbstractPin<T> implements Pin<T> {
	private String userDefinedName;

	/**
	 * The user's name, or the default name while the user has given none.
	 */
	@Override
	public String getName() {
		return userDefinedName == null || userDefinedName.trim().isEmpty() ? getDefaultName() : userDefinedName;
	}

	public void setName(String name) {
		this.userDefinedName = name;
	}

	@Override
	public String getUserDefinedName() {
		return userDefinedName;
	}

	@Override
	public String getDisplayName() {
		return getName();
	}

	@Override
	public String toString() {
		return getDisplayName();
	}
}
