/*
 * Checks the DataModel of an inserted sample program node. The test sets each supported value type
 * and reads it back with a default of the same type, then lists the keys. It saves and reloads the
 * program, removes a key, and expects an empty key to be refused. SampleNodes inserts the node,
 * and removeAll in @After takes out every node it inserted. The values are built by the
 * ProgramAPI's value factories.
 */
package com.ur.urcap.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.Position;
import com.ur.urcap.api.domain.value.Rotation;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.main.Launcher;
import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;
import gui.program.ProgramRootNode;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.After;
import org.junit.Test;

public class DataModelTest {

	/**
	 * One SampleNodes per test instance, tracking the nodes that instance inserted.
	 */
	private final SampleNodes nodes = new SampleNodes();

	@After
	public void removeNodes() {
		nodes.removeAll();
	}

	@Test
	public void aPluginSetsReadsListsAndRemovesTypedValuesInItsNodesDataModel() throws Exception {
		ContributableProgramNode node = nodes.insert(SampleNodes.HTML);
		DataModel model = SampleNodes.dataModel(node);
		ProgramAPI api = TestHost.get(ProgramAPI.class);
		ValueFactoryProvider values = api.getValueFactoryProvider();
		Length length = values.getSimpleValueFactory().createLength(25, Length.Unit.MM);
		// The pose is given in metres and radians, and the joint positions in radians.
		Pose pose = values.getPoseFactory().createPose(0.1, 0.2, 0.3, 0, 3.1, 0, Length.Unit.M, Angle.Unit.RAD);
		JointPositions joints = values.getJointPositionFactory().createJointPositions(0, -1.5, 1.5, 0, 1.5, 0, Angle.Unit.RAD);
		GlobalVariable variable = api.getVariableModel().getVariableFactory().createGlobalVariable("dataModelVar");

		model.set("name", "Ada");
		model.set("flag", true);
		model.set("count", 7);
		model.set("big", 1L << 40);
		// 0.25f is a float, kept apart from the double under "gain"; each is read back with a
		// default of its own type, which picks the matching get overload.
		model.set("ratio", 0.25f);
		model.set("gain", 1.5);
		model.set("ints", new int[] { 1, 2 });
		model.set("names", new String[] { "a", "b" });
		model.set("gains", new double[] { 0.5, 2 });
		model.set("length", length);
		model.set("pose", pose);
		// The position and rotation are stored as values of their own, and are compared only after
		// the program reload.
		model.set("position", pose.getPosition());
		model.set("rotation", pose.getRotation());
		model.set("joints", joints);
		model.set("variable", variable);

		// the plug-in reads its title from the same model
		assertEquals("Sample: Ada", ((URCapContribution) node.getContribution()).getTreeTitle());
		// A get returns the default only when the key is unset, as the -1 check after removal
		// shows.
		assertTrue(model.get("flag", false));
		assertEquals(7, model.get("count", 0));
		assertEquals(1L << 40, model.get("big", 0L));
		assertEquals(0.25f, model.get("ratio", 0f), 0);
		assertEquals(1.5, model.get("gain", 0.0), 0);
		// Casting null to the array type picks the array overload of get.
		assertArrayEquals(new int[] { 1, 2 }, model.get("ints", (int[]) null));
		assertArrayEquals(new String[] { "a", "b" }, model.get("names", (String[]) null));
		assertArrayEquals(new double[] { 0.5, 2 }, model.get("gains", (double[]) null), 0);
		// For these four, get returns the very instance that was stored.
		assertSame(length, model.get("length", (Length) null));
		assertSame(pose, model.get("pose", (Pose) null));
		assertSame(joints, model.get("joints", (JointPositions) null));
		assertSame(variable, model.get("variable", (Variable) null));
		// storing the variable created its program variable, so the variable model lists it
		assertTrue(api.getVariableModel().getAll().contains(variable));
		// All 15 keys must be listed, whatever their value type.
		assertEquals(new HashSet<String>(Arrays.asList("name", "flag", "count", "big", "ratio", "gain", "ints", "names",
				"gains", "length", "pose", "position", "rotation", "joints", "variable")), model.getKeys());

		// a pose, a position and a rotation come back equal from the saved program
		ProgramModule module = TestHost.get(ProgramModule.class);
		// Keeps the current program root so the finally block can put it back after loading
		// replaces it.
		ProgramRootNode program = DashBoard.getProgram();
		try {
			// Saves the program to text and loads that text, which gives the dashboard a new
			// program with new nodes.
			Launcher.loadProgram(module, Launcher.saveProgram(module));
			// The reloaded node is found at the same child index that the original node has in the
			// old root.
			DataModel loaded = SampleNodes.dataModel((ContributableProgramNode) DashBoard.getProgram().getChildAt(program.getIndex(node)));
			// assertEquals, not assertSame: the reloaded values are new objects that must be equal
			// by value.
			assertEquals(pose, loaded.get("pose", (Pose) null));
			assertEquals(pose.getPosition(), loaded.get("position", (Position) null));
			assertEquals(pose.getRotation(), loaded.get("rotation", (Rotation) null));
		} finally {
			DashBoard.setProgram(program);
		}

		// remove returns true only if the key was set; a second remove of the same key returns
		// false.
		assertTrue(model.remove("count"));
		assertFalse(model.isSet("count"));
		assertEquals(-1, model.get("count", -1));
		assertFalse(model.remove("count"));
		try {
			// An empty key must be refused with IllegalArgumentException.
			model.set("", 1);
			fail("an empty key was accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
