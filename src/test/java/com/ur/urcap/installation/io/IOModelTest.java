/*
 * Exercises the installation's IOModel as a plug-in uses it. The tests list and filter IOs by type
 * and direction, then set and read digital, analog, register and Modbus signals. One window is
 * shared by every test, created before the class and disposed after it. TestHost.operate uses that
 * window to name a register and to add Modbus signals. The model is taken from InstallationAPI in
 * the first test and from the host directly in the others.
 */
package com.ur.urcap.installation.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.io.IntegerRegister;
import com.ur.urcap.api.domain.io.ModbusIO;

import java.util.List;

import javax.swing.JFrame;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class IOModelTest {

	private static JFrame window;

	@BeforeClass
	public static void createWindow() throws Exception {
		window = TestHost.start().createWindow();
	}

	@AfterClass
	public static void disposeWindow() {
		window.dispose();
	}

	/**
	 * Searches the IOs of one type for an exact name and returns null when none matches, so a
	 * missing IO fails the caller with a NullPointerException.
	 */
	private static <T extends IO> T named(IOModel model, Class<T> type, String name) {
		for (T each : model.getIOs(type)) {
			if (each.getName().equals(name)) {
				return each;
			}
		}
		return null;
	}

	@Test
	public void aPlugInListsFiltersSetsAndReadsIOs() throws Exception {
		IOModel model = TestHost.get(InstallationAPI.class).getIOModel();
		// The output filter lets through outputs only, with analog_out[0] first.
		List<IO> outputs = model.getIOs(IOFilterFactory.outputFilter());
		assertEquals("analog_out[0]", outputs.get(0).getName());
		for (IO each : outputs) {
			assertFalse(each.isInput());
		}
		assertEquals(IO.InterfaceType.UR_TOOL, named(model, DigitalIO.class, "tool_out[1]").getInterfaceType());

		// Covers a standard, a configurable and a tool output: each is set true and read back
		// through a fresh lookup, then set false again so other tests find it off.
		for (String name : new String[] { "digital_out[3]", "config_out[2]", "tool_out[1]" }) {
			DigitalIO output = named(model, DigitalIO.class, name);
			assertTrue(output.setValue(true));
			assertTrue(name, named(model, DigitalIO.class, name).getValue());
			assertTrue(output.setValue(false));
			assertFalse(output.getValue());
		}
		// analog_out[1] is in voltage mode; 10 is accepted as a value and read back, then 0 is
		// written so the output is left at zero.
		AnalogIO analog = named(model, AnalogIO.class, "analog_out[1]");
		assertTrue(analog.isVoltage());
		assertTrue(analog.setValue(10));
		assertEquals(10, analog.getValue(), 1e-9);
		assertTrue(analog.setValue(0));
	}

	@Test
	public void inputsAndValuesOutOfRangeAreNotSet() throws Exception {
		IOModel model = TestHost.get(IOModel.class);
		// Writes to inputs are refused: setValue returns false instead of throwing.
		assertFalse(named(model, DigitalIO.class, "digital_in[0]").setValue(true));
		assertFalse(named(model, AnalogIO.class, "analog_in[0]").setValue(1));
		AnalogIO analog = named(model, AnalogIO.class, "analog_out[0]");
		// Values just above 10 and just below 0 are refused and leave the output at 0.
		assertFalse(analog.setValue(10.001));
		assertFalse(analog.setValue(-0.001));
		assertEquals(0, analog.getValue(), 1e-9);
	}

	@Test
	public void onlyRegistersTheUserNamedAreListed() throws Exception {
		IOModel model = TestHost.get(IOModel.class);
		// Counts the listed integer registers first, to show that one is listed only while it has
		// a user name.
		int before = model.getIOs(IntegerRegister.class).size();
		try {
			// Naming GP_int_out[5] "count" makes it appear as an integer output register.
			TestHost.operate(window, "nameRegister", "register", "GP_int_out[5]", "registerName", "count");
			IntegerRegister listed = named(model, IntegerRegister.class, "count");
			assertEquals(IO.IOType.INTEGER, listed.getType());
			assertFalse(listed.isInput());
			TestHost.operate(window, "nameRegister", "registerName", "GP_int_out[5]");
			// After this second operation the register is no longer listed, so the count matches
			// the one taken before naming.
			assertEquals(before, model.getIOs(IntegerRegister.class).size());
		} finally {
			// Runs even when an assertion fails, so no named register is left behind for other
			// tests.
			TestHost.operate(window, "nameRegister", "registerName", "");
		}
	}

	@Test
	public void modbusCoilsAreDigitalAndRegistersInteger() throws Exception {
		// The unit value "unit" is reported as the signal's IP address and "7" as its signal
		// address.
		TestHost.operate(window, "addModbusSignal", "modbusName", "coil", "modbusUnit", "unit", "modbusAddress", "7",
				"modbusKind", "Digital", "modbusDirection", "Output");
		// This signal is added without a unit or a direction.
		TestHost.operate(window, "addModbusSignal", "modbusName", "register", "modbusAddress", "8", "modbusKind", "Register");
		IOModel model = TestHost.get(IOModel.class);
		ModbusIO digital = named(model, ModbusIO.class, "coil");
		assertEquals(IO.IOType.DIGITAL, digital.getType());
		assertEquals(IO.InterfaceType.UR_MODBUS, digital.getInterfaceType());
		assertEquals("unit", digital.getIpAddress());
		assertEquals("7", digital.getSignalAddress());
		assertFalse(digital.isInput());
		// Writing 2 to a digital coil is accepted but reads back as 1.
		assertTrue(digital.setValue(2));
		assertEquals(1, digital.getValue());
		ModbusIO integer = named(model, ModbusIO.class, "register");
		assertEquals(IO.IOType.INTEGER, integer.getType());
		// An integer register keeps 300 as written.
		assertTrue(integer.setValue(300));
		assertEquals(300, integer.getValue());
	}
}
