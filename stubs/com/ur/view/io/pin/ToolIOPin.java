// Stand-in for the host program: com.ur.view.io.pin.ToolIOPin, plain.
package com.ur.view.io.pin;

import com.ur.polyscope.controllerinterface.ControllerSocketSender;

/**
 * A digital input or output of the tool.
 */
public class ToolIOPin extends IOPin<Byte> {
	public ToolIOPin(int pin, boolean input) {
		super(pin, input, (input ? "tool_in[" : "tool_out[") + pin + "]");
	}

	@Override
	public Byte getValue() {
		return bit(!isInput() && ControllerSocketSender.getToolOut(getPin()));
	}
}
