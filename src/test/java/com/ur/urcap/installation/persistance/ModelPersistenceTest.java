/*
 * Checks that custom IOs and their typed attributes survive saving and loading the installation,
 * and that an attribute is read only as the type it was last set with. The first test fills the
 * CustomIOModel, saves the installation to a string, and loads an empty one to clear the model. It
 * then reloads the saved string and compares the IOs and attributes. The @After step loads an
 * empty installation so custom IOs do not carry over into the next test.
 */
package com.ur.urcap.installation.persistance;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.PoseFactory;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.domain.value.PoseImpl;
import com.ur.urcap.installation.exceptions.NotLongAttributeException;
import com.ur.urcap.installation.io.CustomIO;
import com.ur.urcap.installation.io.CustomIOImpl;
import com.ur.urcap.installation.io.CustomIOModel;
import com.ur.urcap.installation.io.CustomIOPin;
import com.ur.urcap.installation.io.CustomProperties.AttributeType;

import gui.main.Launcher;

import java.util.List;

import org.junit.After;
import org.junit.Test;

@SuppressWarnings("deprecation")
public class ModelPersistenceTest {

	@After
	public void newInstallation() throws Exception {
		TestHost.start().loadInstallation("<installation/>");
	}

	@Test
	public void customIOsAndTheirPropertiesAreSavedAndLoadedWithTheInstallation() throws Exception {
		CustomIOModel model = TestHost.get(CustomIOModel.class);
		// The loaded IO later reports the name "feed" and the type ANALOG.
		CustomIOImpl io = new CustomIOImpl(new CustomIOPin<Integer>("speed", "feed", true), IO.IOType.ANALOG);
		Pose pose = TestHost.get(PoseFactory.class).createPose(100, 200, 300, 0.1, 0.2, 0.3, Length.Unit.MM, Angle.Unit.RAD);
		// A string containing colons must come back unchanged.
		io.setAttribute("text", "a::b");
		io.setAttribute("on", true);
		io.setAttribute("count", 3);
		// 1L << 40 is 1099511627776, beyond the int range, so the value only round-trips if it is
		// stored as a long.
		io.setAttribute("big", 1L << 40);
		io.setAttribute("ratio", 0.25);
		io.setAttribute("counts", new int[] { 1, -2 });
		io.setAttribute("ratios", new double[] { 0.5, 1e-7 });
		io.setAttribute("pose", pose);
		model.addCustomIO(io);
		CustomIOImpl grip = new CustomIOImpl(new CustomIOPin<Boolean>("grip", false), IO.IOType.DIGITAL);
		grip.setAttribute("side", "left");
		// The IOs are added in this order, and the loaded list keeps it: index 0 is feed, index 1
		// is grip.
		model.addCustomIO(grip);

		Launcher launcher = TestHost.start();
		String saved = launcher.saveInstallation();
		launcher.loadInstallation("<installation/>");
		// Loading an empty installation empties the same model instance, so the IOs found later
		// must come from the saved text.
		assertTrue(model.getAllCustomIOs().isEmpty());
		launcher.loadInstallation(saved);
		// Saving right after loading must reproduce the saved text exactly.
		assertEquals(saved, launcher.saveInstallation());

		List<CustomIO> loaded = model.getAllCustomIOs();
		assertEquals(2, loaded.size());
		assertEquals(IO.IOType.DIGITAL, loaded.get(1).getType());
		assertEquals("left", loaded.get(1).getStringAttribute("side"));
		CustomIO each = loaded.get(0);
		assertEquals("feed", each.getName());
		assertEquals(IO.IOType.ANALOG, each.getType());
		// assertArrayEquals also checks that the attribute names keep their order.
		assertArrayEquals(io.getAttributeNames(), each.getAttributeNames());
		assertEquals("a::b", each.getStringAttribute("text"));
		assertTrue(each.getBooleanAttribute("on"));
		assertEquals(3, each.getIntAttribute("count"));
		assertEquals(1L << 40, each.getLongAttribute("big"));
		assertEquals(0.25, each.getDoubleAttribute("ratio"), 0);
		assertArrayEquals(new int[] { 1, -2 }, each.getIntArrayAttribute("counts"));
		assertArrayEquals(new double[] { 0.5, 1e-7 }, each.getDoubleArrayAttribute("ratios"), 0);
		// The pose is compared within a tolerance of 1e-12 rather than exactly.
		assertTrue(((PoseImpl) pose).epsilonEquals(each.getPoseAttribute("pose"), 1e-12));
	}

	@Test
	public void attributesAreReadOnlyAsTheTypeTheyWereSetWith() {
		CustomIOImpl io = new CustomIOImpl(new CustomIOPin<Boolean>("grip", false), IO.IOType.DIGITAL);
		// An int is stored as INT, and reading it as a long throws NotLongAttributeException
		// rather than widening it.
		io.setAttribute("n", 5);
		assertEquals(AttributeType.INT, io.getAttributeType("n"));
		assertFalse(io.hasLongAttribute("n"));
		try {
			io.getLongAttribute("n");
			fail();
		} catch (NotLongAttributeException expected) {
		}
		// Setting the same key with a long replaces its type with LONG.
		io.setAttribute("n", 5L);
		assertEquals(AttributeType.LONG, io.getAttributeType("n"));
		try {
			// A null string is refused with a RuntimeException, and the long value set before
			// stays readable.
			io.setAttribute("n", (String) null);
			fail();
		} catch (RuntimeException expected) {
		}
		assertEquals(5L, io.getLongAttribute("n"));
	}
}
