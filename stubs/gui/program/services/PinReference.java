// Stand-in for the host program: gui.program.services.PinReference, plain.
package gui.program.services;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

public class PinReference {

	private final Pin<?> pin;

	public PinReference(Pin<?> pin) {
		this.pin = pin;
	}

	public Pin<?> dereference() {
		return pin;
	}
}
