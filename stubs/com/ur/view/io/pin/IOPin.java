// Stand-in for the host program: common part of the com.ur.view.io.pin I/O pins, plain.
package com.ur.view.io.pin;

/**
 * A numbered input or output of the robot with a fixed default name.
 */
abstract class IOPin<T> extends AbstractPin<T> {
	private final int pin;
	private final boolean input;
	private final String defaultName;

	IOPin(int pin, boolean input, String defaultName) {
		this.pin = pin;
		this.input = input;
		this.defaultName = defaultName;
	}

	@Override
	public int getPin() {
		return pin;
	}

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public String getDefaultName() {
		return defaultName;
	}

	static Byte bit(boolean on) {
		return on ? (byte) 1 : (byte) 0;
	}
}
