/*
 * Tests wait and set nodes with digital, analog, expression and float-register configs. Configs
 * are built through each node's factory on IOs taken from the IO model, set on nodes added under
 * root, and read back both from getConfig and through real(...). Analog values are corrected to
 * their limits when the config is created. setConfig refuses a current value for an IO in the
 * voltage domain, or the reverse, with InvalidDomainException, and keeps the config it had.
 */
package com.ur.urcap.domain.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException;
import com.ur.urcap.api.domain.program.nodes.builtin.SetNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaitNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.*;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.*;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Voltage;

import javax.swing.JFrame;

import org.junit.Test;

public class WaitAndSetNodesTest extends BuiltinNodesFixture {

	/**
	 * Tolerance for every double comparison in this class.
	 */
	private static final double EPS = 1e-6;

	/**
	 * Returns the first IO of the given type whose direction matches input. If none matches, the
	 * test ends with an AssertionError naming the type.
	 */
	private <T extends IO> T io(Class<T> type, boolean input) {
		for (T each : api.getIOModel().getIOs(type)) {
			if (each.isInput() == input) {
				return each;
			}
		}
		throw new AssertionError(type);
	}

	@Test
	public void aWaitForADigitalInputAndASetOfADigitalOutputAreConfiguredAndBuilt() throws Exception {
		DigitalIO input = io(DigitalIO.class, true);
		DigitalIO output = io(DigitalIO.class, false);
		WaitNode wait = nodes.createWaitNode();
		// Waiting for true shows on the real node as DIGITAL_SENSOR_WAIT with a digital value of
		// 1.
		wait.setConfig(wait.getConfigFactory().createDigitalInputConfig(input, true));
		SetNode set = nodes.createSetNode();
		set.setConfig(set.getConfigFactory().createDigitalOutputConfig(output, false));
		root.addChild(wait);
		root.addChild(set);

		gui.program.WaitNode realWait = real(wait);
		assertEquals(gui.program.WaitNode.Type.DIGITAL_SENSOR_WAIT, realWait.getType());
		assertEquals(1, realWait.getDigitalValue());
		DigitalInputWaitNodeConfig waitConfig = (DigitalInputWaitNodeConfig) wait.getConfig();
		// The selection is cast to DigitalInput to reach its IO, which must be the one given.
		assertEquals(input, ((DigitalInput) waitConfig.getInputSelection()).getInput());
		assertTrue(waitConfig.getValueToWaitFor());

		gui.program.SetNode realSet = real(set);
		assertEquals(gui.program.SetNode.Type.DIGITAL_OUTPUT_ACTION, realSet.getType());
		DigitalOutputSetNodeConfig setConfig = (DigitalOutputSetNodeConfig) set.getConfig();
		assertEquals(output, ((DigitalOutput) setConfig.getOutputSelection()).getOutput());
		assertFalse(setConfig.getValueToSet());
	}

	@Test
	public void analogValuesAreCorrectedToTheirLimitsAndMustMatchTheDomainOfTheirIO() throws Exception {
		AnalogIO voltageInput = io(AnalogIO.class, true);
		AnalogIO voltageOutput = io(AnalogIO.class, false);
		WaitNode wait = nodes.createWaitNode();
		WaitNodeConfigFactory waits = wait.getConfigFactory();
		SetNode set = nodes.createSetNode();
		SetNodeConfigFactory sets = set.getConfigFactory();
		// With no handler the value is corrected: 0.03 A is 30 mA and is cut to 20 mA, and 12 V is
		// cut to 10 V. A current config for this IO is still created; the domain is checked only
		// by setConfig.
		assertEquals(20, waits.createAnalogInputConfig(voltageInput, CompareOperator.LESS_THAN, simple.createCurrent(0.03, Current.Unit.A), null)
				.getCurrent().getAs(Current.Unit.mA), EPS);
		assertEquals(10, waits.createAnalogInputConfig(voltageInput, CompareOperator.LESS_THAN, simple.createVoltage(12, Voltage.Unit.V), null)
				.getVoltage().getAs(Voltage.Unit.V), EPS);
		// Outputs are corrected upward too: 2 mA becomes 4 mA and -1 V becomes 0 V.
		assertEquals(4, sets.createAnalogOutputConfig(voltageOutput, simple.createCurrent(2, Current.Unit.mA), null).getCurrent().getAs(Current.Unit.mA), EPS);
		assertEquals(0, sets.createAnalogOutputConfig(voltageOutput, simple.createVoltage(-1, Voltage.Unit.V), null).getVoltage().getAs(Voltage.Unit.V), EPS);

		root.addChild(wait);
		// These IOs take voltage, so a voltage config is accepted and a current config is refused.
		wait.setConfig(waits.createAnalogInputConfig(voltageInput, CompareOperator.LESS_THAN, simple.createVoltage(5, Voltage.Unit.V), null));
		try {
			wait.setConfig(waits.createAnalogInputConfig(voltageInput, CompareOperator.GREATER_THAN, simple.createCurrent(10, Current.Unit.mA), null));
			fail();
		} catch (InvalidDomainException expected) {
		}
		// After the refusal, the earlier LESS_THAN 5 V config is still the node's config.
		AnalogInputVoltageWaitNodeConfig waitConfig = (AnalogInputVoltageWaitNodeConfig) wait.getConfig();
		assertEquals(voltageInput, ((AnalogInput) waitConfig.getInputSelection()).getInput());
		assertEquals(CompareOperator.LESS_THAN, waitConfig.getCompareOperator());
		assertEquals(5, waitConfig.getVoltage().getAs(Voltage.Unit.V), EPS);

		root.addChild(set);
		set.setConfig(sets.createAnalogOutputConfig(voltageOutput, simple.createVoltage(7, Voltage.Unit.V), null));
		try {
			set.setConfig(sets.createAnalogOutputConfig(voltageOutput, simple.createCurrent(10, Current.Unit.mA), null));
			fail();
		} catch (InvalidDomainException expected) {
		}
		// The 7 V config survives the refused current config.
		AnalogOutputVoltageSetNodeConfig setConfig = (AnalogOutputVoltageSetNodeConfig) set.getConfig();
		assertEquals(voltageOutput, ((AnalogOutput) setConfig.getOutputSelection()).getOutput());
		assertEquals(7, setConfig.getVoltage().getAs(Voltage.Unit.V), EPS);
	}

	@Test
	public void expressionAndFloatRegisterConfigsAreReadBackFromTheNodes() throws Exception {
		JFrame window = TestHost.start().createWindow();
		// The registers are named before any node is built: GP_float_in[3] becomes level and
		// GP_float_out[3] becomes setpoint. The first input register is then expected to read back
		// as level.
		TestHost.operate(window, "nameRegister", "register", "GP_float_in[3]", "registerName", "level");
		TestHost.operate(window, "nameRegister", "register", "GP_float_out[3]", "registerName", "setpoint");
		window.dispose();
		WaitNode wait = nodes.createWaitNode();
		WaitNodeConfigFactory waits = wait.getConfigFactory();
		root.addChild(wait);
		wait.setConfig(waits.createExpressionConfig(values.createExpressionBuilder().append("x > 2").build()));
		assertEquals("x > 2", ((ExpressionInputWaitNodeConfig) wait.getConfig()).getExpression().toString());
		FloatRegister inRegister = io(FloatRegister.class, true);
		assertEquals("level", inRegister.getName());
		// The register wait keeps its operator and the plain value 2.5, which has no unit.
		wait.setConfig(waits.createFloatRegisterInputConfig(inRegister, CompareOperator.GREATER_THAN, 2.5));
		FloatRegisterInputWaitNodeConfig registerWait = (FloatRegisterInputWaitNodeConfig) wait.getConfig();
		assertEquals(inRegister, ((FloatRegisterInput) registerWait.getInputSelection()).getInput());
		assertEquals(CompareOperator.GREATER_THAN, registerWait.getCompareOperator());
		assertEquals(2.5, registerWait.getValueToWaitFor(), EPS);

		SetNode set = nodes.createSetNode();
		SetNodeConfigFactory sets = set.getConfigFactory();
		root.addChild(set);
		DigitalIO output = io(DigitalIO.class, false);
		// An expression output pairs a digital output with the expression whose value is written
		// to it.
		set.setConfig(sets.createExpressionOutputConfig(output, values.createExpressionBuilder().append("not y").build()));
		ExpressionOutputSetNodeConfig expressionSet = (ExpressionOutputSetNodeConfig) set.getConfig();
		assertEquals(output, ((ExpressionOutput) expressionSet.getOutputSelection()).getOutput());
		assertEquals("not y", expressionSet.getExpression().toString());
		FloatRegister outRegister = io(FloatRegister.class, false);
		// A float register output keeps the plain value 1.5.
		set.setConfig(sets.createFloatRegisterOutputConfig(outRegister, 1.5));
		FloatRegisterOutputSetNodeConfig registerSet = (FloatRegisterOutputSetNodeConfig) set.getConfig();
		assertEquals(outRegister, ((FloatRegisterOutput) registerSet.getOutputSelection()).getOutput());
		assertEquals(1.5, registerSet.getValueToSet(), EPS);
	}
}
