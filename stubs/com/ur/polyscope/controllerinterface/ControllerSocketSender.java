// Stand-in for the robot controller: com.ur.polyscope.controllerinterface.ControllerSocketSender, a plain device stand-in:
// each output set is remembered and can be read back.
package com.ur.polyscope.controllerinterface;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ControllerSocketSender {

	private static final Map<Integer, Boolean> digitalOut = new ConcurrentHashMap<Integer, Boolean>();
	private static final Map<Integer, Boolean> configurableOut = new ConcurrentHashMap<Integer, Boolean>();
	private static final Map<Integer, Boolean> toolOut = new ConcurrentHashMap<Integer, Boolean>();
	private static final Map<Integer, Double> analogOut = new ConcurrentHashMap<Integer, Double>();

	public static void sendSetDigitalOut(int pin, boolean value) {
		digitalOut.put(pin, value);
	}

	public static void sendSetConfigurableOut(int pin, boolean value) {
		configurableOut.put(pin, value);
	}

	public static void sendSetToolOut(int pin, boolean value) {
		toolOut.put(pin, value);
	}

	/**
	 * The value is the fraction of the output's range, 0 to 1.
	 */
	public static void sendSetAnalogOut(int pin, double value) {
		analogOut.put(pin, value);
	}

	public static boolean getDigitalOut(int pin) {
		return Boolean.TRUE.equals(digitalOut.get(pin));
	}

	public static boolean getConfigurableOut(int pin) {
		return Boolean.TRUE.equals(configurableOut.get(pin));
	}

	public static boolean getToolOut(int pin) {
		return Boolean.TRUE.equals(toolOut.get(pin));
	}

	public static double getAnalogOut(int pin) {
		Double value = analogOut.get(pin);
		return value == null ? 0 : value;
	}
}
