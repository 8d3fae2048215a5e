/*
 * Saves and loads programs containing the sample plug-in's nodes through Launcher and checks what
 * comes back. withProgram runs each check on the Swing thread, always puts the dashboard's program
 * back afterwards, and rethrows any failure on the test thread. The checks cover a round trip of
 * node data and children, a node whose plug-in is absent, and the XML forms in which a node's data
 * model may be stored.
 */
package com.ur.view.polyscope.module.urcaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.domain.value.LengthImpl;
import com.ur.view.polyscope.module.ProgramModule;

import gui.main.Launcher;
import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;
import gui.program.ProgramNode;
import gui.program.ProgramRootNode;
import gui.program.TypedProgramNodeModel;

import java.awt.Component;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ProgramPersistenceTest {

	/**
	 * Keys under which ProgramModule lists the sample plug-in's node contributions.
	 */
	private static final String HTML_NODE = "com.example.sample.SampleNode";
	private static final String SWING_NODE = "com.example.sample.SampleSwingNode";

	/**
	 * Lets the lambdas in the tests throw checked exceptions.
	 */
	interface Work {
		void run(ProgramModule module) throws Exception;
	}

	/** Runs on the UI thread and gives the shared program back as it was. */
	private static void withProgram(final Work work) throws Exception {
		final ProgramModule module = TestHost.get(ProgramModule.class);
		final ProgramRootNode original = DashBoard.getProgram();
		// A one-slot array carries an Exception out of the lambda so it is rethrown unwrapped. An
		// AssertionError is not caught here and reaches invokeAndWait instead.
		final Exception[] failure = new Exception[1];
		SwingUtilities.invokeAndWait(() -> {
			try {
				work.run(module);
			} catch (Exception e) {
				failure[0] = e;
			} finally {
				// Runs even after a failure, so the next test sees the program that was current
				// before this one.
				DashBoard.setProgram(original);
			}
		});
		if (failure[0] != null) {
			throw failure[0];
		}
	}

	/**
	 * Indexes the top-level children of the program that is current now, which after a load is the
	 * loaded one.
	 */
	private static ContributableProgramNode node(int index) {
		return (ContributableProgramNode) DashBoard.getProgram().getChildAt(index);
	}

	private static String title(int index) {
		// The plug-in's backend builds the title from the node's data, for example "Sample: Bob"
		// for name Bob.
		return ((URCapContribution) node(index).getContribution()).getNodeBackend().getTitle();
	}

	@Test
	public void aProgramWithThePluginNodesIsSavedAndLoadedWithTheirDataAndChildren() throws Exception {
		withProgram(module -> {
			// Starts from an empty program so the two nodes added below sit at indexes 0 and 1.
			DashBoard.setProgram(new ProgramRootNode());
			ContributableProgramNode html = module.getContributions().get(HTML_NODE).createNode(new TypedProgramNodeModel());
			html.getContribution().getProgramNodeModel().setString("name", "Bob");
			html.getContribution().getProgramNodeModel().setObject("length", new LengthImpl(250, Length.Unit.MM));
			ContributableProgramNode swing = module.getContributions().get(SWING_NODE).createNode(new TypedProgramNodeModel());
			swing.getContribution().getProgramNodeModel().setInt("count", 3);
			// A plain child is added first, so the plug-in child added through the API below ends
			// up at index 1.
			swing.add(new ProgramNode());
			DashBoard.getProgram().add(html);
			DashBoard.getProgram().add(swing);
			// a plug-in child made through the API, with data of its own
			ProgramModel programModel = TestHost.get(ProgramModel.class);
			// Adds a sample HTML node as a child of the Swing node through the program model API,
			// using the plug-in's own service class.
			programModel.getRootTreeNode(SampleNodes.backend(swing)).addChild(programModel.getProgramNodeFactory()
					.createURCapProgramNode(SampleNodes.sampleClass(swing, "SampleProgramNodeService").asSubclass(URCapProgramNodeService.class)));
			((ContributableProgramNode) swing.getChildAt(1)).getContribution().getProgramNodeModel().setString("name", "Cy");

			// Saves the whole program to a string and loads it straight back, replacing the
			// current program.
			Launcher.loadProgram(module, Launcher.saveProgram(module));

			assertEquals(2, DashBoard.getProgram().getChildCount());
			assertEquals("Sample: Bob", title(0));
			Object length = node(0).getContribution().getProgramNodeModel().get("length", null, Length.class);
			// The 250 mm length comes back and prints as 0.25 m.
			assertEquals("0.25 m", String.valueOf(length));
			assertEquals("Sample Swing: 3", title(1));
			// Both children, the plain node and the plug-in node, survive the round trip.
			assertEquals(2, node(1).getChildCount());
			ContributableProgramNode child = (ContributableProgramNode) node(1).getChildAt(1);
			assertEquals("Sample: Cy", ((URCapContribution) child.getContribution()).getNodeBackend().getTitle());
		});
	}

	/**
	 * A node whose plug-in is gone loads as a missing-plug-in node that shows what it was, keeps its data and is
	 * saved again unchanged.
	 */
	@Test
	public void aNodeOfAnAbsentPluginIsKeptAsTheMissingPluginNode() throws Exception {
		// The stored node names a class that no plug-in provides, along with its node type,
		// developer and plug-in name, and carries one data item, force.
		final String xml = "<program><node strategyClass=\"gone.Node\" strategyProgramNodeType=\"Gripper\""
				+ " strategyURCapDeveloper=\"Acme\" strategyURCapName=\"Grips\"><dataModel><data key=\"force\" value=\"20\"/>"
				+ "</dataModel></node></program>";
		withProgram(module -> {
			Launcher.loadProgram(module, xml);
			// The cast fails the test if the node was loaded as anything other than the
			// missing-plug-in contribution.
			MissingProgramContribution missing = (MissingProgramContribution) node(0).getContribution();
			assertEquals("gone.Node", missing.getId());
			// The tree title puts "Missing" before the stored node type.
			assertEquals("Missing Gripper", missing.getTreeTitle());
			List<String> texts = labelTexts(missing.getView());
			// The view's labels must include the stored type, plug-in name and developer.
			assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Gripper", "Grips", "Acme")));
			String saved = Launcher.saveProgram(module);
			// The node is written back with the same attribute values in the same order, and its
			// data item is kept.
			assertTrue(saved, saved.contains("<node strategyClass=\"gone.Node\" strategyProgramNodeType=\"Gripper\""
					+ " strategyURCapDeveloper=\"Acme\" strategyURCapName=\"Grips\">"));
			assertTrue(saved, saved.contains("<data key=\"force\" value=\"20\"/>"));
		});
	}

	/**
	 * An old program keeps the data model as one "data" text; a first child of another name gives an empty model and
	 * its children are not read; "data" items without a key are dropped; the nodes after such a node and after an empty
	 * children element are read.
	 */
	@Test
	public void theDataModelIsReadFromEachOfItsStoredForms() throws Exception {
		// Five nodes: an old text form, a data model with one keyless item, a Swing node whose
		// first child is <other/>, an empty data model with an empty children element, and the old
		// form again.
		final String xml = "<program>"
				+ "<node strategyClass=\"" + HTML_NODE + "\"><data>name=Ann</data></node>"
				+ "<node strategyClass=\"" + HTML_NODE + "\"><dataModel><data value=\"x\"/><data key=\"name\" value=\"Eve\"/></dataModel></node>"
				+ "<node strategyClass=\"" + SWING_NODE + "\"><other/><children><node class=\"gui.program.ProgramNode\"/></children></node>"
				+ "<node strategyClass=\"" + HTML_NODE + "\"><dataModel/><children/></node>"
				+ "<node strategyClass=\"" + HTML_NODE + "\"><data>name=Zed</data></node>"
				+ "</program>";
		withProgram(module -> {
			Launcher.loadProgram(module, xml);
			assertEquals("Sample: Ann", title(0));
			assertEquals("Sample: Eve", title(1));
			// The keyless item is dropped, leaving only the name key.
			assertEquals(1, node(1).getContribution().getProgramNodeModel().getKeys().size());
			// Count 0 shows the model is empty after <other/>, and the child count checked next
			// shows the children element was not read.
			assertEquals("Sample Swing: 0", title(2));
			assertEquals(0, node(2).getChildCount());
			// All five nodes load, including those that follow the odd forms.
			assertEquals(5, DashBoard.getProgram().getChildCount());
			assertEquals("Sample: Zed", title(4));
		});
	}

	/**
	 * Collects the text of every JLabel under the root.
	 */
	private static List<String> labelTexts(JComponent root) {
		List<String> result = new ArrayList<String>();
		for (Component each : com.ur.swing.SwingUtil.getAllComponents(root, JLabel.class)) {
			result.add(((JLabel) each).getText());
		}
		return result;
	}
}
