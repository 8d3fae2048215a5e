/*
 * Exposes a Modbus signal pin to plugins as either a digital or an integer I/O. Reads take the
 * pin's current value, and digital values are collapsed to 0 or 1. A write is sent only while
 * ControllerSocket reports a connection. Failures are logged and reported as false rather than
 * thrown.
 */
package com.ur.urcap.installation.io;

import com.ur.polyscope.controllerinterface.ControllerSocket;
import com.ur.polyscope.controllerinterface.modbus.ModbusSignal;
import com.ur.urcap.api.domain.io.ModbusIO;
import com.ur.util.logging.Log;

public class ModbusIOImpl
        extends IOImpl
        implements ModbusIO {

    /**
     * Kept with the ModbusSignal type so the Modbus-specific calls below need no cast; it is
     * assigned only after the type check passes.
     */
    private final ModbusSignal pin;

    /**
     * @param pin Pin instance for a Modbus Signal
     * @param ioType IOType.DIGITAL or IOType.INTEGER is expected
     */
    public ModbusIOImpl(ModbusSignal pin, IOType ioType) {
        super(pin, ioType, InterfaceType.UR_MODBUS);
        // super runs first, so the type is checked only after IOImpl has been built; any type
        // other than DIGITAL or INTEGER throws.
        if (ioType == IOType.DIGITAL || ioType == IOType.INTEGER) {
            this.pin = pin;
        } else {
            throw new IllegalStateException("Expected a Digital or Integer IO type");
        }
    }

    @Override
    public String getIpAddress() {
        return pin.getModbusUnit().getIP();
    }

    @Override
    public String getSignalAddress() {
        // String concatenation turns the slave address into its decimal text.
        return "" + pin.getSlaveAddress();
    }

    @Override
    public boolean setValue(int value) {
        boolean successfulWrite = false;
        // When disconnected nothing is sent, and the method logs and returns false.
        if (ControllerSocket.isConnected()) {
            try {
                if (ioType == IOType.DIGITAL) {
                    // Any nonzero value switches the signal on: 5 sends true, 0 sends false.
                    pin.sendModbusOutputSignalChange((value != 0));
                    successfulWrite = true;
                } else {
                    pin.sendModbusOutputRegisterValue(value);
                    successfulWrite = true;
                }
            } catch (Exception e) {
                Log.error("Failed to send value change to controller");
            }
        } else {
            Log.error("Controller is not connected");
        }
        return successfulWrite;
    }

    @Override
    public int getValue() {
        if (ioType == IOType.DIGITAL) {
            // Digital reads are normalised, so a raw 3 reads as 1 and 0 stays 0; integer reads
            // return the raw value.
            return pin.getValue().intValue() == 0 ? 0 : 1;
        } else {
            return pin.getValue();
        }
    }
}
