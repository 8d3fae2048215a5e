/*
 * Wraps an analog pin as an AnalogIO: the pin's range setting picks the allowed bounds and whether
 * the pin counts as current or voltage, reads come straight from the pin, and writes are
 * range-checked and sent to the controller as a fraction of the range maximum. The constructor
 * rejects any IOType other than ANALOG.
 */
package com.ur.urcap.installation.io;

import com.ur.polyscope.controllerinterface.ControllerSocket;
import com.ur.polyscope.controllerinterface.ControllerSocketSender;
import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.util.logging.Log;
import com.ur.view.io.pin.AnalogIOPin;

public class AnalogIOImpl extends PinIO implements AnalogIO {

	public AnalogIOImpl(Pin<?> ioPin, IOType type, InterfaceType interfaceType) {
		super(ioPin, type, interfaceType);

		if (type != IOType.ANALOG) {
			throw new IllegalStateException("Expected an Analog IO type");
		}
	}

	public double getMinRangeValue() {
		int rangeType = getRangeType();

		// Range type 0 is current, 1 is voltage
		switch (rangeType) {
		case 0:
			return 0.004;
		case 1:
			return 0;
		default:
			Log.error("Unknown analog I/O range type");
			return 0;
		}
	}

	public double getMaxRangeValue() {
		int rangeType = getRangeType();
		switch (rangeType) {
		case 0:
			return 0.02;
		case 1:
			return 10;
		default:
			Log.error("Unknown analog I/O range type");
			return 0;
		}
	}

	/**
	 * The pin must be an AnalogIOPin or the cast throws ClassCastException; inputs report their
	 * input range and outputs their output domain, and callers treat 0 as current and 1 as
	 * voltage.
	 */
	private int getRangeType() {
		AnalogIOPin analogPin = (AnalogIOPin) ioPin;
		if (analogPin.isInput()) {
			return analogPin.getAnalogInputRange();
		} else {
			return analogPin.getAnalogOutputDomain();
		}
	}

	public double getValue() {
		AnalogIOPin pin = (AnalogIOPin) this.ioPin;

		return pin.getValue();
	}

	public boolean setValue(double val) {
		boolean successfulWrite = false;
		if (ioPin.isInput()) {
			Log.error("Can only set value on Analog Output IO");
		} else {
			if (getMinRangeValue() <= val && val <= getMaxRangeValue()) {
				if (ControllerSocket.isConnected()) {
					try {
						// The controller receives the value divided by the range maximum, e.g. 5
						// on a voltage output sends 0.5, and 0.012 on a current output sends 0.6.
						ControllerSocketSender.sendSetAnalogOut(ioPin.getPin(), val / getMaxRangeValue());
						successfulWrite = true;
					} catch (Exception e) {
						Log.error("Failed to send value change to controller");
					}
				} else {
					Log.error("Controller is not connected");
				}
			} else {
				Log.error("Value must be between " + getMinRangeValue() + " and " + getMaxRangeValue());
			}
		}
		return successfulWrite;
	}

	@Override
	public boolean isCurrent() {
		// A range type other than 0 or 1 makes both isCurrent and isVoltage return false.
		if (getRangeType() == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean isVoltage() {
		if (getRangeType() == 1) {
			return true;
		} else {
			return false;
		}
	}
}
