package com.ur.urcap.installation.io;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

/**
 *
 * An instance of PinIO wraps a {@code Pin<?>} as an IOImpl.
 *
 */
public class PinIO extends IOImpl {

    /**
     * Package-private, so only this package creates instances.
     */
    PinIO(Pin<?> ioPin, IOType type, InterfaceType interfaceType) {
        super(ioPin, type, interfaceType);
    }

    /**
     * Pin number comes straight from the wrapped pin.
     */
    public int getPin() {
        return ioPin.getPin();
    }

}
