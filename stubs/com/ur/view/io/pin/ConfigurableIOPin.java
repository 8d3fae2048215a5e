// Stand-in for the host program: com.ur.view.io.pin.ConfigurableIOPin, plain.
package com.ur.view.io.pin;

import com.ur.polyscope.controllerinterface.ControllerSocketSender;

/**
 * A configurable digital input or output of the control box. No safety function is assigned in
 * this stand-in, so every pin is unassigned.
 */
public class ConfigurableIOPin extends IOPin<Byte> {
	public ConfigurableIOPin(int pin, boolean input) {
		super(pin, input, (input ? "config_in[" : "config_out[") + pin + "]");
	}

	public boolean isUnassigned() {
		return true;
	}

	@Override
	public Byte getValue() {
		return bit(!isInput() && ControllerSocketSender.getConfigurableOut(getPin()));
	}
}
