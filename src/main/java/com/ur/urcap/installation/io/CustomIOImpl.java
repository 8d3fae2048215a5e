/*
 * Exposes a pin as a custom IO that also carries typed attributes: IO queries go to an internal
 * IOImpl built with no interface type, so getInterfaceType gives null, while the attribute methods
 * come from CustomPropertiesImpl.
 */
package com.ur.urcap.installation.io;

import com.ur.lang.EqualsUtil;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

public class CustomIOImpl extends CustomPropertiesImpl implements CustomIO {
	private final IOImpl io;

	public CustomIOImpl(Pin<?> ioPin, IOType type) {
		io = new IOImpl(ioPin, type, null);
	}

	@Override
	public IOType getType() {
		return io.getType();
	}

	public InterfaceType getInterfaceType() {
		return io.getInterfaceType();
	}

	@Override
	public boolean isInput() {
		return io.isInput();
	}

	@Override
	public String getName() {
		return io.getName();
	}

	@Override
	public String toString() {
		return io.toString();
	}

	public Pin<?> getPin() {
		return io.getIOPin();
	}

	@Override
	public int hashCode() {
		return this.io.hashCode();
	}

	/**
	 * Equality and hash depend only on the wrapped IOImpl, which compares pins, so attributes are
	 * ignored: two instances on the same pin with different attributes are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null || !(obj instanceof CustomIOImpl)) {
			return false;
		} else {
			CustomIOImpl other = (CustomIOImpl) obj;

			return EqualsUtil.equals(io, other.io);
		}
	}

	public String getDefaultName() {
		return this.getPin().getDefaultName();
	}

	public String getValueStr() {
		Object val = this.getPin().getValue();
		return val == null ? "" : val.toString();
	}
}
