package com.ur.urcap.installation.io;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.controllerinterface.modbus.ModbusSignal;
import com.ur.polyscope.controllerinterface.modbus.ModbusUnit;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.io.DigitalIO;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.io.IOFilterFactory;
import com.ur.urcap.api.domain.io.IOModel;
import com.ur.urcap.api.domain.io.IntegerRegister;
import com.ur.urcap.api.domain.io.ModbusIO;
import com.ur.view.io.IOService;
import com.ur.view.io.pin.AbstractPin;

import java.util.List;

import org.junit.Test;

public class IOModelTest {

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
		List<IO> outputs = model.getIOs(IOFilterFactory.outputFilter());
		assertEquals("analog_out[0]", outputs.get(0).getName());
		for (IO each : outputs) {
			assertFalse(each.isInput());
		}
		assertEquals(IO.InterfaceType.UR_TOOL, named(model, DigitalIO.class, "tool_out[1]").getInterfaceType());

		for (String name : new String[] { "digital_out[3]", "config_out[2]", "tool_out[1]" }) {
			DigitalIO output = named(model, DigitalIO.class, name);
			assertTrue(output.setValue(true));
			assertTrue(name, named(model, DigitalIO.class, name).getValue());
			assertTrue(output.setValue(false));
			assertFalse(output.getValue());
		}
		AnalogIO analog = named(model, AnalogIO.class, "analog_out[1]");
		assertTrue(analog.isVoltage());
		assertTrue(analog.setValue(10));
		assertEquals(10, analog.getValue(), 1e-9);
		assertTrue(analog.setValue(0));
	}

	@Test
	public void inputsAndValuesOutOfRangeAreNotSet() throws Exception {
		IOModel model = TestHost.get(IOModel.class);
		assertFalse(named(model, DigitalIO.class, "digital_in[0]").setValue(true));
		assertFalse(named(model, AnalogIO.class, "analog_in[0]").setValue(1));
		AnalogIO analog = named(model, AnalogIO.class, "analog_out[0]");
		assertFalse(analog.setValue(10.001));
		assertFalse(analog.setValue(-0.001));
		assertEquals(0, analog.getValue(), 1e-9);
	}

	@Test
	public void onlyRegistersTheUserNamedAreListed() throws Exception {
		IOModel model = TestHost.get(IOModel.class);
		AbstractPin<?> register = (AbstractPin<?>) TestHost.get(IOService.class).getGeneralPurposeIntOutputRegisters().get(5);
		int before = model.getIOs(IntegerRegister.class).size();
		try {
			register.setName("count");
			IntegerRegister listed = named(model, IntegerRegister.class, "count");
			assertEquals(IO.IOType.INTEGER, listed.getType());
			assertFalse(listed.isInput());
			register.setName("GP_int_out[5]");
			assertEquals(before, model.getIOs(IntegerRegister.class).size());
		} finally {
			register.setName(null);
		}
	}

	@Test
	public void modbusCoilsAreDigitalAndRegistersInteger() throws Exception {
		IOService ioService = TestHost.get(IOService.class);
		ModbusSignal coil = new ModbusSignal(new ModbusUnit("unit"), 7, false, "coil");
		ModbusSignal register = new ModbusSignal(new ModbusUnit("unit"), 8, false, "register");
		ioService.addTypeSpecificPin(coil, false);
		ioService.addTypeSpecificPin(register, true);
		try {
			IOModel model = TestHost.get(IOModel.class);
			ModbusIO digital = named(model, ModbusIO.class, "coil");
			assertEquals(IO.IOType.DIGITAL, digital.getType());
			assertEquals(IO.InterfaceType.UR_MODBUS, digital.getInterfaceType());
			assertEquals("7", digital.getSignalAddress());
			assertTrue(digital.setValue(2));
			assertEquals(1, digital.getValue());
			ModbusIO integer = named(model, ModbusIO.class, "register");
			assertEquals(IO.IOType.INTEGER, integer.getType());
			assertTrue(integer.setValue(300));
			assertEquals(300, integer.getValue());
		} finally {
			ioService.removeTypeSpecificPin(coil);
			ioService.removeTypeSpecificPin(register);
		}
	}
}
