// Stand-in for the host program: com.ur.view.io.Register, plain.
package com.ur.view.io;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

/**
 * A register of the controller, read and written as a pin.
 */
public interface Register<T> extends Pin<T> {
}
