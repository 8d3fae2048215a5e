// Stand-in for the host program: com.ur.view.io.pin.AnalogIOPin, plain.
package com.ur.view.io.pin;

import com.ur.polyscope.controllerinterface.ControllerSocketSender;

/**
 * An analog input or output. Its range is 0 for current and 1 for voltage. An output reads back
 * what was last sent, which the controller holds as a fraction of the range's maximum.
 */
public class AnalogIOPin extends IOPin<Double> {
	public static final int CURRENT = 0;
	public static final int VOLTAGE = 1;

	private final int range;

	public AnalogIOPin(int pin, boolean input, String defaultName, int range) {
		super(pin, input, defaultName);
		this.range = range;
	}

	public int getAnalogInputRange() {
		return range;
	}

	public int getAnalogOutputDomain() {
		return range;
	}

	@Override
	public Double getValue() {
		if (isInput()) {
			return 0.0;
		}
		return ControllerSocketSender.getAnalogOut(getPin()) * (range == CURRENT ? 0.02 : 10);
	}
}
