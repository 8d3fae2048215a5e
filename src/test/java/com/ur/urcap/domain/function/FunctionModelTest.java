/*
 * Installs a bundle holding only PlugIn once for the whole class, so that functions can be added
 * and removed as a plug-in does. The tests check finding functions, which caller may remove which
 * function, and the limits on names and arguments. The bundle's copy of PlugIn is a different
 * class from the test's own copy, so it is called through java.util.function.Function, which both
 * class loaders share.
 */
package com.ur.urcap.domain.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.TestBundle;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.URCapAPIFacade;
import com.ur.urcap.api.domain.function.Function;
import com.ur.urcap.api.domain.function.FunctionException;
import com.ur.urcap.api.domain.function.FunctionModel;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.view.polyscope.urcap.URCapFunctionService;

import java.util.Arrays;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class FunctionModelTest {

	/**
	 * Plug-in code: adds a function of the given name with the arguments "a" and "b", or removes the given function.
	 */
	public static class PlugIn implements java.util.function.Function<Object, Object> {
		@Override
		public Object apply(Object nameOrFunction) {
			// The API is fetched inside the bundle, and that is how the functions end up credited
			// to "com.example.functions", as the first test checks.
			FunctionModel model = URCapAPIFacade.getURCapAPI().getFunctionModel();
			try {
				return nameOrFunction instanceof Function ? model.removeFunction((Function) nameOrFunction)
						: model.addFunction((String) nameOrFunction, "a", "b");
			} catch (FunctionException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	private static Bundle bundle;
	private static java.util.function.Function<Object, Object> plugIn;

	@BeforeClass
	@SuppressWarnings("unchecked")
	public static void installPlugIn() throws Exception {
		// The imports list the two API packages that PlugIn uses.
		bundle = TestBundle.install("com.example.functions", "com.ur.urcap.api.domain,com.ur.urcap.api.domain.function",
				PlugIn.class);
		plugIn = (java.util.function.Function<Object, Object>) bundle.loadClass(PlugIn.class.getName()).newInstance();
	}

	@AfterClass
	public static void uninstallPlugIn() throws Exception {
		bundle.uninstall();
	}

	@Test
	public void aPlugInAddsFindsAndRemovesItsFunction() throws Exception {
		Function added = (Function) plugIn.apply("scale");
		assertEquals(Arrays.asList("a", "b"), added.getArguments());
		assertEquals("com.example.functions", added.getProvidingURCapInfo().getSymbolicName());

		FunctionModel model = TestHost.get(ProgramAPI.class).getFunctionModel();
		assertEquals(Arrays.asList("a", "b"), model.getFunction("scale").getArguments());
		// The filter accepts only the name "scale", and exactly one such function is expected.
		assertEquals(1, model.getFunctions(new Filter<Function>() {
			@Override
			public boolean accept(Function function) {
				return function.getName().equals("scale");
			}
		}).size());
		assertNotNull(TestHost.get(URCapFunctionService.class).getFunctionByName("scale"));

		assertEquals(true, plugIn.apply(added));
		assertNull(model.getFunction("scale"));
	}

	@Test
	public void onlyTheAddingPlugInRemovesAFunctionAndANameIsTakenOnce() throws Exception {
		FunctionModel model = TestHost.get(FunctionModel.class);
		Function ofPlugIn = (Function) plugIn.apply("mine");
		try {
			// The name "mine" is already taken by the plug-in, so the host's add returns null, and
			// the host cannot remove the plug-in's function.
			assertNull(model.addFunction("mine"));
			assertFalse(model.removeFunction(ofPlugIn));
			assertEquals(bundle.getSymbolicName(), model.getFunction("mine").getProvidingURCapInfo().getSymbolicName());

			Function ofOther = model.addFunction("theirs");
			// The plug-in cannot remove a function the host added, but the host can.
			assertEquals(false, plugIn.apply(ofOther));
			assertTrue(model.removeFunction(ofOther));
		} finally {
			// Removing the plug-in's function in the finally block leaves "mine" free even when an
			// assertion above fails.
			assertEquals(true, plugIn.apply(ofPlugIn));
		}
	}

	@Test
	public void namesAndArgumentsMustBeLegal() throws Exception {
		FunctionModel model = TestHost.get(FunctionModel.class);
		// The longest accepted name has 25 characters, the longest accepted argument has 15, and
		// five arguments are accepted. The illegal sets below are one character longer, the name
		// "while", and six arguments.
		String longest = "f234567890123456789012345";
		String longestArgument = "a23456789012345";
		assertTrue(model.removeFunction(model.addFunction(longest, longestArgument, "b", "c", "d", "e")));
		String[][] illegal = { { longest + "6" }, { "while" }, { "f", "a", "b", "c", "d", "e", "g" },
				{ "f", longestArgument + "6" } };
		for (String[] each : illegal) {
			try {
				// The first entry of each set is the name and the rest are its arguments.
				model.addFunction(each[0], Arrays.copyOfRange(each, 1, each.length));
				fail(Arrays.toString(each));
			} catch (FunctionException expected) {
			}
		}
		// None of the illegal sets added a function named "f".
		assertNull(model.getFunction("f"));
	}
}
