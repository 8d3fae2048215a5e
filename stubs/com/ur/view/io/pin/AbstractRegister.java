// Stand-in for the host program: com.ur.view.io.pin.AbstractRegister, plain.
package com.ur.view.io.pin;

import com.ur.view.io.Register;

/**
 * A numbered register holding one value.
 */
public abstract class AbstractRegister<T> extends AbstractPin<T> implements Register<T> {
	private final int index;
	private final boolean input;
	private final String defaultName;
	private final T value;

	protected AbstractRegister(int index, boolean input, String defaultName, T value) {
		this.index = index;
		this.input = input;
		this.defaultName = defaultName;
		this.value = value;
	}

	@Override
	public int getPin() {
		return index;
	}

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public String getDefaultName() {
		return defaultName;
	}

	@Override
	public T getValue() {
		return value;
	}
}
