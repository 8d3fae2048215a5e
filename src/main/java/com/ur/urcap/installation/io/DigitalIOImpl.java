/*
 * Wraps a digital pin as a DigitalIO: the constructor, reachable only from this package, rejects
 * any IOType other than DIGITAL, reads decode the pin's byte value, and writes pick the controller
 * command by the pin's class. The class is final.
 */
package com.ur.urcap.installation.io;

import com.ur.polyscope.controllerinterface.ControllerSocket;
import com.ur.polyscope.controllerinterface.ControllerSocketSender;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.util.logging.Log;
import com.ur.view.io.pin.ConfigurableIOPin;
import com.ur.view.io.pin.StandardIOPin;
import com.ur.view.io.pin.ToolIOPin;

/** Do not extend since its finalized */
public final class DigitalIOImpl extends PinIO implements DigitalIO {

	DigitalIOImpl(Pin<?> ioPin, IOType type, InterfaceType interfaceType) {
		super(ioPin, type, interfaceType);

		if (type != IOType.DIGITAL) {
			throw new IllegalStateException("Expected a Digital IO type");
		}
	}

	/**
	 * Returns true only when a command was sent without throwing; inputs, a disconnected
	 * controller, a configurable pin with a safety function, an unhandled pin class or a send
	 * failure all log and return false.
	 */
	public boolean setValue(boolean val) {
		boolean successfulWrite = false;
		if (ioPin.isInput()) {
			Log.error("Can only set value on Digital output IO");
		} else {
			if (ControllerSocket.isConnected()) {
				try {
					if (ioPin instanceof StandardIOPin) {
						ControllerSocketSender.sendSetDigitalOut(ioPin.getPin(), val);
						successfulWrite = true;

					} else if (ioPin instanceof ConfigurableIOPin) {
						ConfigurableIOPin configurableIOPin = (ConfigurableIOPin) ioPin;
						// A configurable output is written only while unassigned; otherwise the
						// write is refused and logged.
						if (configurableIOPin.isUnassigned()) {
							ControllerSocketSender.sendSetConfigurableOut(ioPin.getPin(), val);
							successfulWrite = true;
						} else {
							Log.error("Cannot set output on configurable pin " + ioPin.toString()
									+ " since it has a safety function assigned to it");
						}
					} else if (ioPin instanceof ToolIOPin) {
						ControllerSocketSender.sendSetToolOut(ioPin.getPin(), val);
						successfulWrite = true;
					} else {
						Log.error("Cannot set output. Unhandled output pin: " + ioPin.toString());
					}
				} catch (Exception e) {
					Log.error("Failed to send value change to controller");
				}
			} else {
				Log.info("Controller is not connected");
			}
		}

		return successfulWrite;
	}

	/** Returns the value of the pin */
	public boolean getValue() {
		// The pin's value must be a Byte; only exactly 1 reads as true, so 0 or any other byte is
		// false.
		Byte value = (Byte) ioPin.getValue();
		return (value == (byte) 1);
	}
}
