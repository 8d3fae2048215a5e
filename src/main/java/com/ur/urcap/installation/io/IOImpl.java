/*
 * Represents one I/O point by its pin, I/O type and interface type, taking direction, names and
 * value text from the pin. Equality and hash come from the pin alone, so any two IOImpl instances,
 * subclasses included, on equal pins are equal.
 */
package com.ur.urcap.installation.io;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.urcap.api.domain.io.IO;

public class IOImpl implements IO {

	protected IOType ioType;
	protected Pin<?> ioPin;
	protected InterfaceType interfaceType;

	public IOImpl(Pin<?> ioPin, IOType type, InterfaceType interfaceType) {
		this.ioPin = ioPin;
		this.ioType = type;
		this.interfaceType = interfaceType;
	}

	@Override
	public boolean isInput() {
		return ioPin.isInput();
	}

	@Override
	public IOType getType() {
		return ioType;
	}

	public InterfaceType getInterfaceType() {
		return this.interfaceType;
	}

	@Override
	public String getName() {
		return ioPin.getName();
	}

	@Override
	public int hashCode() {
		return ioPin.hashCode();
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof IOImpl)) {
			return false;
		} else {
			IOImpl other = (IOImpl) obj;

			return EqualsUtil.equals(ioPin, other.ioPin);
		}
	}

	public Pin<?> getIOPin() {
		return this.ioPin;
	}

	@Override
	public String toString() {
		// A user-defined name that is null, empty or only whitespace falls back to the default
		// name; e.g. a name of two spaces shows the default name.
		String name = ioPin.getUserDefinedName();
		if (name == null || name.trim().length() == 0) {
			name = ioPin.getDefaultName();
		}

		return name;
	}

	public String getDefaultName() {
		return this.getIOPin().getDefaultName();
	}

	public String getValueStr() {
		// A null pin value gives an empty string rather than the text null.
		Object val = this.getIOPin().getValue();
		return val == null ? "" : val.toString();
	}
}
