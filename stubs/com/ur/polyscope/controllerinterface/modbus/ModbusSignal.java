// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.modbus.ModbusSignal, a plain device stand-in:
// a coil or register of a Modbus unit; the value sent is remembered and read back.
package com.ur.polyscope.controllerinterface.modbus;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;

public class ModbusSignal implements Pin<Integer> {

	private final ModbusUnit modbusUnit;
	private final int slaveAddress;
	private final boolean input;
	private final String name;
	private volatile int value;

	public ModbusSignal(ModbusUnit modbusUnit, int slaveAddress, boolean input, String name) {
		this.modbusUnit = modbusUnit;
		this.slaveAddress = slaveAddress;
		this.input = input;
		this.name = name;
	}

	public ModbusUnit getModbusUnit() {
		return modbusUnit;
	}

	public int getSlaveAddress() {
		return slaveAddress;
	}

	/**
	 * Only the local field changes; no Modbus request goes to the unit.
	 */
	public void sendModbusOutputSignalChange(boolean on) {
		value = on ? 1 : 0;
	}

	public void sendModbusOutputRegisterValue(int newValue) {
		value = newValue;
	}

	@Override
	public int getPin() {
		return slaveAddress;
	}

	@Override
	public Integer getValue() {
		return value;
	}

	@Override
	public boolean isInput() {
		return input;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getDefaultName() {
		return name;
	}

	@Override
	public String getUserDefinedName() {
		return null;
	}

	@Override
	public String getDisplayName() {
		return name;
	}

	@Override
	public String toString() {
		return name;
	}
}
