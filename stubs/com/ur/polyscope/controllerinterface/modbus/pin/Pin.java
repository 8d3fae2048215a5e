// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.modbus.pin.Pin, a plain device stand-in.
package com.ur.polyscope.controllerinterface.modbus.pin;

public class Pin<T> {}
