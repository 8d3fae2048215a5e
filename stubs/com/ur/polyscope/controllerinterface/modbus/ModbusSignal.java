// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.modbus.ModbusSignal, a plain device stand-in.
package com.ur.polyscope.controllerinterface.modbus;

public class ModbusSignal {}
