// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.modbus.ModbusUnit, a plain device stand-in.
package com.ur.polyscope.controllerinterface.modbus;

public class ModbusUnit {

	private final String ip;

	public ModbusUnit(String ip) {
		this.ip = ip;
	}

	public String getIP() {
		return ip;
	}
}
