// Stand-in for the host program: com.ur.view.io.IOService, plain.
package com.ur.view.io;

import com.ur.polyscope.controllerinterface.modbus.pin.Pin;
import com.ur.view.io.pin.AbstractPin;
import com.ur.view.io.pin.AnalogIOPin;
import com.ur.view.io.pin.ConfigurableIOPin;
import com.ur.view.io.pin.GeneralPurposeBooleanRegister;
import com.ur.view.io.pin.GeneralPurposeFloatRegister;
import com.ur.view.io.pin.GeneralPurposeIntRegister;
import com.ur.view.io.pin.StandardIOPin;
import com.ur.view.io.pin.ToolIOPin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

/**
 * The robot's inputs, outputs and registers: 2 analog and 8 digital inputs and outputs on the
 * control box, 8 configurable inputs and outputs, 2 analog and 2 digital tool inputs, 2 digital
 * tool outputs and 24 general purpose registers of each kind and direction. Type specific pins
 * (such as Modbus signals) and custom pins are those added to it.
 */
@Singleton
public class IOService {
	private static final int GENERAL_PURPOSE_REGISTERS = 24;

	private final List<AnalogIOPin> standardAnalogInputs = new ArrayList<AnalogIOPin>();
	private final List<AnalogIOPin> standardAnalogOutputs = new ArrayList<AnalogIOPin>();
	private final List<StandardIOPin> standardDigitalInputs = new ArrayList<StandardIOPin>();
	private final List<StandardIOPin> standardDigitalOutputs = new ArrayList<StandardIOPin>();
	private final List<AnalogIOPin> toolAnalogInputs = new ArrayList<AnalogIOPin>();
	private final List<ToolIOPin> toolDigitalInputs = new ArrayList<ToolIOPin>();
	private final List<ToolIOPin> toolDigitalOutputs = new ArrayList<ToolIOPin>();
	private final List<ConfigurableIOPin> configurableInputs = new ArrayList<ConfigurableIOPin>();
	private final List<ConfigurableIOPin> configurableOutputs = new ArrayList<ConfigurableIOPin>();
	private final List<Register<Boolean>> booleanInputRegisters = new ArrayList<Register<Boolean>>();
	private final List<Register<Boolean>> booleanOutputRegisters = new ArrayList<Register<Boolean>>();
	private final List<Register<Integer>> intInputRegisters = new ArrayList<Register<Integer>>();
	private final List<Register<Integer>> intOutputRegisters = new ArrayList<Register<Integer>>();
	private final List<Register<Float>> floatInputRegisters = new ArrayList<Register<Float>>();
	private final List<Register<Float>> floatOutputRegisters = new ArrayList<Register<Float>>();
	private final List<Pin<?>> typeSpecificDigitalInputs = new ArrayList<Pin<?>>();
	private final List<Pin<?>> typeSpecificDigitalOutputs = new ArrayList<Pin<?>>();
	private final List<Pin<?>> typeSpecificRegisterInputs = new ArrayList<Pin<?>>();
	private final List<Pin<?>> typeSpecificRegisterOutputs = new ArrayList<Pin<?>>();
	private final List<AbstractPin<?>> customInputs = new ArrayList<AbstractPin<?>>();
	private final List<AbstractPin<?>> customOutputs = new ArrayList<AbstractPin<?>>();

	public IOService() {
		for (int i = 0; i < 2; i++) {
			standardAnalogInputs.add(new AnalogIOPin(i, true, "analog_in[" + i + "]", AnalogIOPin.VOLTAGE));
			standardAnalogOutputs.add(new AnalogIOPin(i, false, "analog_out[" + i + "]", AnalogIOPin.VOLTAGE));
			toolAnalogInputs.add(new AnalogIOPin(i, true, "tool_analog_in[" + i + "]", AnalogIOPin.VOLTAGE));
			toolDigitalInputs.add(new ToolIOPin(i, true));
			toolDigitalOutputs.add(new ToolIOPin(i, false));
		}
		for (int i = 0; i < 8; i++) {
			standardDigitalInputs.add(new StandardIOPin(i, true));
			standardDigitalOutputs.add(new StandardIOPin(i, false));
			configurableInputs.add(new ConfigurableIOPin(i, true));
			configurableOutputs.add(new ConfigurableIOPin(i, false));
		}
		for (int i = 0; i < GENERAL_PURPOSE_REGISTERS; i++) {
			booleanInputRegisters.add(new GeneralPurposeBooleanRegister(i, true));
			booleanOutputRegisters.add(new GeneralPurposeBooleanRegister(i, false));
			intInputRegisters.add(new GeneralPurposeIntRegister(i, true));
			intOutputRegisters.add(new GeneralPurposeIntRegister(i, false));
			floatInputRegisters.add(new GeneralPurposeFloatRegister(i, true));
			floatOutputRegisters.add(new GeneralPurposeFloatRegister(i, false));
		}
	}

	public List<AnalogIOPin> getStandardAnalogInputPins() {
		return Collections.unmodifiableList(standardAnalogInputs);
	}

	public List<AnalogIOPin> getStandardAnalogOutputPins() {
		return Collections.unmodifiableList(standardAnalogOutputs);
	}

	public List<StandardIOPin> getStandardDigitalInputPins() {
		return Collections.unmodifiableList(standardDigitalInputs);
	}

	public List<StandardIOPin> getStandardDigitalOutputPins() {
		return Collections.unmodifiableList(standardDigitalOutputs);
	}

	public List<AnalogIOPin> getToolAnalogInputPins() {
		return Collections.unmodifiableList(toolAnalogInputs);
	}

	public List<ToolIOPin> getToolDigitalInputPins() {
		return Collections.unmodifiableList(toolDigitalInputs);
	}

	public List<ToolIOPin> getToolDigitalOutputPins() {
		return Collections.unmodifiableList(toolDigitalOutputs);
	}

	public List<ConfigurableIOPin> getConfigurableDigitalInputPins() {
		return Collections.unmodifiableList(configurableInputs);
	}

	public List<ConfigurableIOPin> getConfigurableDigitalOutputPins() {
		return Collections.unmodifiableList(configurableOutputs);
	}

	public List<Pin<?>> getTypeSpecificDigitalInputPins(Class<?> type) {
		return ofType(typeSpecificDigitalInputs, type);
	}

	public List<Pin<?>> getTypeSpecificDigitalOutputPins(Class<?> type) {
		return ofType(typeSpecificDigitalOutputs, type);
	}

	public List<Pin<?>> getTypeSpecificRegisterInputPins(Class<?> type) {
		return ofType(typeSpecificRegisterInputs, type);
	}

	public List<Pin<?>> getTypeSpecificRegisterOutputPins(Class<?> type) {
		return ofType(typeSpecificRegisterOutputs, type);
	}

	public List<Register<Boolean>> getGeneralPurposeBooleanInputRegisters() {
		return Collections.unmodifiableList(booleanInputRegisters);
	}

	public List<Register<Boolean>> getGeneralPurposeBooleanOutputRegisters() {
		return Collections.unmodifiableList(booleanOutputRegisters);
	}

	public List<Register<Integer>> getGeneralPurposeIntInputRegisters() {
		return Collections.unmodifiableList(intInputRegisters);
	}

	public List<Register<Integer>> getGeneralPurposeIntOutputRegisters() {
		return Collections.unmodifiableList(intOutputRegisters);
	}

	public List<Register<Float>> getGeneralPurposeFloatInputRegisters() {
		return Collections.unmodifiableList(floatInputRegisters);
	}

	public List<Register<Float>> getGeneralPurposeFloatOutputRegisters() {
		return Collections.unmodifiableList(floatOutputRegisters);
	}

	public void addCustomDigitalPin(AbstractPin<Boolean> pin, boolean input) {
		addCustomPin(pin, input);
	}

	public void addCustomAnalogPin(AbstractPin<Float> pin, boolean input) {
		addCustomPin(pin, input);
	}

	public void addCustomIntegerPin(AbstractPin<Integer> pin, boolean input) {
		addCustomPin(pin, input);
	}

	/**
	 * A type specific pin (such as a Modbus signal) that the installation sets up: a register or a digital pin.
	 */
	public synchronized void addTypeSpecificPin(Pin<?> pin, boolean register) {
		(register ? (pin.isInput() ? typeSpecificRegisterInputs : typeSpecificRegisterOutputs)
				: (pin.isInput() ? typeSpecificDigitalInputs : typeSpecificDigitalOutputs)).add(pin);
	}

	private synchronized void addCustomPin(AbstractPin<?> pin, boolean input) {
		(input ? customInputs : customOutputs).add(pin);
	}

	private static List<Pin<?>> ofType(List<Pin<?>> pins, Class<?> type) {
		List<Pin<?>> result = new ArrayList<Pin<?>>();
		for (Pin<?> each : pins) {
			if (type.isInstance(each)) {
				result.add(each);
			}
		}
		return result;
	}
}
