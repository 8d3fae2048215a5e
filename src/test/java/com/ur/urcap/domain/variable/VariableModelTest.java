/*
 * Checks how a plug-in lists, creates and scripts variables through the program API. A geometric
 * point feature named varPick is added to the host's feature container before each test and
 * removed after, together with any nodes inserted. Global variables show up in the model only once
 * they are stored in a data model, and a repeated name gets a numbered suffix. Feature variables
 * exist only for features marked as variable and still present. Global and feature variables
 * stored in program and installation data keep their names through saving and loading, are written
 * into script and are listed once.
 */
package com.ur.urcap.domain.variable;

import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.installation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.api.domain.variable.FeatureVariable;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.api.domain.variable.Variable;
import com.ur.urcap.api.domain.variable.VariableException;
import com.ur.urcap.api.domain.variable.VariableFactory;
import com.ur.urcap.api.domain.variable.VariableModel;
import com.ur.urcap.script.URScriptWriter;
import com.ur.view.polyscope.module.ProgramModule;

import gui.main.Launcher;
import gui.polyscope.DashBoard;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;
import gui.program.ContributableProgramNode;
import gui.program.ProgramRootNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Variables as a plug-in lists, filters and creates them through the program API.
 */
public class VariableModelTest {

	private final SampleNodes nodes = new SampleNodes();
	/**
	 * Shared feature at the origin. Tests mark it as variable or remove it to reach the cases of
	 * getFeatureVariable.
	 */
	private final GeomPoseNode point = new GeomPoseNode("varPick", new Pose6d(0, 0, 0, 0, 0, 0));
	private FeaturesLookup.FeatureContainer features;
	private ProgramAPI api;
	private VariableModel variables;

	@Before
	public void addAFeature() throws Exception {
		api = TestHost.get(ProgramAPI.class);
		variables = api.getVariableModel();
		features = TestHost.get(FeaturesLookup.class).getFeatureContainer();
		features.addGeomNode(point);
	}

	@After
	public void removeTheFeatureAndNodes() {
		features.getAllGeomNodes().remove(point);
		nodes.removeAll();
	}

	/**
	 * Matches variables whose type is the given one.
	 */
	private static Filter<Variable> ofType(final Variable.Type type) {
		return new Filter<Variable>() {
			@Override
			public boolean accept(Variable item) {
				return item.getType() == type;
			}
		};
	}

	/**
	 * True when any variable of the type has exactly this display name; a linear search over the
	 * filtered list.
	 */
	private boolean lists(Variable.Type type, String name) {
		for (Variable each : variables.get(ofType(type))) {
			if (each.getDisplayName().equals(name)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aGlobalVariableCreatedWithAnInitialValueIsListedOnceStoredAndANameInUseIsMadeUnique() throws Exception {
		VariableFactory factory = variables.getVariableFactory();
		// Created with the expression "42" as its initial value.
		GlobalVariable counter = factory.createGlobalVariable("counter7",
				api.getValueFactoryProvider().createExpressionBuilder().append("42").build());
		// A new variable is not yet known to the model; it is listed only after it is stored
		// below.
		assertFalse(variables.getAll().contains(counter));

		DataModel model = SampleNodes.dataModel(nodes.insert(SampleNodes.HTML));
		model.set("counter", counter);
		assertTrue(variables.get(ofType(Variable.Type.GLOBAL)).contains(counter));
		// A global variable is not also listed under VALUE_PERSISTED.
		assertFalse(lists(Variable.Type.VALUE_PERSISTED, "counter7"));

		GlobalVariable second = factory.createGlobalVariable("counter7");
		model.set("second", second);
		// The second variable asked for counter7 while the first one held that name once stored,
		// so it is given counter7_1.
		assertEquals("counter7_1", second.getDisplayName());
	}

	@Test
	public void globalAndFeatureVariablesInAPluginsProgramAndInstallationDataAreSavedLoadedListedOnceAndScripted() throws Exception {
		Launcher launcher = TestHost.start();
		// Without this mark getFeatureVariable throws, as the last test shows.
		point.setVariable(true);
		FeatureVariable featureVariable = variables.getFeatureVariable(feature("varPick"));
		ContributableProgramNode node = nodes.insert(SampleNodes.HTML);
		SampleNodes.dataModel(node).set("v", variables.getVariableFactory().createGlobalVariable("programVar"));
		SampleNodes.dataModel(node).set("f", featureVariable);
		installationData().set("v", variables.getVariableFactory().createGlobalVariable("installVar"));
		installationData().set("f", featureVariable);
		// An ordinary integer stored beside the variables checks that plain installation data
		// survives the reload too.
		installationData().set("n", 3);

		ProgramModule module = TestHost.get(ProgramModule.class);
		ProgramRootNode program = DashBoard.getProgram();
		// the program's variable is still held by the host, the installation's is read under a name it does not
		// hold, as after a restart
		String xml = launcher.saveInstallation().replace(">installVar<", ">loadedVar<");
		try {
			// Loading an empty installation first clears the current one, so the variables come
			// only from the edited XML.
			launcher.loadInstallation("<installation/>");
			launcher.loadInstallation(xml);
			// The program is saved and loaded in one step.
			Launcher.loadProgram(module, Launcher.saveProgram(module));
			// The reloaded node sits at the same index the original node had in the program.
			DataModel loaded = SampleNodes.dataModel((ContributableProgramNode) DashBoard.getProgram().getChildAt(program.getIndex(node)));
			assertEquals(3, installationData().get("n", 0));
			// assign appends one "name = value" line per call: program data first, then
			// installation data.
			URScriptWriter writer = new URScriptWriter(new ScriptWriter());
			for (DataModel each : new DataModel[] { loaded, installationData() }) {
				writer.assign(each.get("v", (Variable) null), "7");
				writer.assign(each.get("f", (Variable) null), "7");
			}
			// The feature variable is written under the feature's name varPick, not its display
			// name varPick_var.
			assertEquals("programVar = 7\nvarPick = 7\nloadedVar = 7\nvarPick = 7\n", writer.generateScript());
			int programVars = 0;
			int loadedVars = 0;
			// Counts every variable by display name. Exactly one of each shows that loading did
			// not add a second copy.
			for (Variable each : variables.getAll()) {
				programVars += each.getDisplayName().equals("programVar") ? 1 : 0;
				loadedVars += each.getDisplayName().equals("loadedVar") ? 1 : 0;
			}
			assertEquals(1, programVars);
			assertEquals(1, loadedVars);
		} finally {
			// Restores the program object saved before the reload and empties the installation
			// again for later tests.
			DashBoard.setProgram(program);
			launcher.loadInstallation("<installation/>");
		}
	}

	private static DataModel installationData() throws Exception {
		// The data model of the installation contribution named Sample.
		return SampleNodes.dataModel(installation("Sample").getInstallationContribution().getUserContribution());
	}

	@Test
	public void onlyNamesOfALetterThenUpTo14LettersDigitsOrUnderscoresAreAccepted() throws Exception {
		VariableFactory factory = variables.getVariableFactory();
		// A letter followed by 14 digits, 15 characters in all, is the longest name accepted.
		assertEquals("a12345678901234", factory.createGlobalVariable("a12345678901234").getDisplayName());
		// Null, a name starting with a digit, and a letter followed by 15 digits must each throw
		// VariableException; fail() is reached only if one does not.
		for (String illegal : new String[] { null, "1abc", "a123456789012345" }) {
			try {
				factory.createGlobalVariable(illegal);
				fail(illegal);
			} catch (VariableException expected) {
			}
		}
	}

	/**
	 * Returns the last geometric feature with the given name, or null when none matches.
	 */
	private Feature feature(String name) {
		Feature feature = null;
		for (Feature each : api.getFeatureModel().getGeomFeatures()) {
			feature = name.equals(each.getName()) ? each : feature;
		}
		return feature;
	}

	@Test
	public void aFeatureMarkedAsVariableIsListedAndFoundOthersAreRefused() throws Exception {
		Feature feature = feature("varPick");
		try {
			// The point is not yet marked as variable, so the lookup is refused with this message.
			variables.getFeatureVariable(feature);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Feature not marked as variable", e.getMessage());
		}

		point.setVariable(true);
		FeatureVariable variable = variables.getFeatureVariable(feature);
		assertEquals(Variable.Type.FEATURE, variable.getType());
		// The display name is the feature name with the suffix _var.
		assertEquals("varPick_var", variable.getDisplayName());
		assertTrue(variable.isResolvable());
		assertTrue(lists(Variable.Type.FEATURE, "varPick_var"));

		// Once the point's geometric node is gone from the container, the same feature is refused
		// with a different message.
		features.getAllGeomNodes().remove(point);
		try {
			variables.getFeatureVariable(feature);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Feature not available", e.getMessage());
		}
	}
}
