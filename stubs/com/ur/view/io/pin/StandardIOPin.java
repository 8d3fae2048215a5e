// Stand-in for the host program: com.ur.view.io.pin.StandardIOPin, plain.
package com.ur.view.io.pin;

import com.ur.polyscope.controllerinterface.ControllerSocketSender;

/**
 * A digital input or output of the control box. An output reads back what was last sent to the
 * controller; an input reads 0.
 */
public class StandardIOPin extends IOPin<Byte> {
	public StandardIOPin(int pin, boolean input) {
		super(pin, input, (input ? "digital_in[" : "digital_out[") + pin + "]");
	}

	@Override
	public Byte getValue() {
		return bit(!isInput() && ControllerSocketSender.getDigitalOut(getPin()));
	}
}
