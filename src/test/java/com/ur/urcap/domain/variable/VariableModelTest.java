package com.ur.urcap.domain.variable;

import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.installation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.monitor.model.Pose6d;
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

import gui.main.Launcher;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Variables as a plug-in lists, filters and creates them through the program API.
 */
public class VariableModelTest {

	private final SampleNodes nodes = new SampleNodes();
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

	private static Filter<Variable> ofType(final Variable.Type type) {
		return new Filter<Variable>() {
			@Override
			public boolean accept(Variable item) {
				return item.getType() == type;
			}
		};
	}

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
		GlobalVariable counter = factory.createGlobalVariable("counter7",
				api.getValueFactoryProvider().createExpressionBuilder().append("42").build());
		assertFalse(variables.getAll().contains(counter));

		DataModel model = SampleNodes.dataModel(nodes.insert(SampleNodes.HTML));
		model.set("counter", counter);
		assertTrue(variables.get(ofType(Variable.Type.GLOBAL)).contains(counter));
		assertFalse(lists(Variable.Type.VALUE_PERSISTED, "counter7"));

		GlobalVariable second = factory.createGlobalVariable("counter7");
		model.set("second", second);
		assertEquals("counter7_1", second.getDisplayName());
	}

	@Test
	public void aGlobalVariableInAPluginsInstallationDataIsListedAndSavedAndLoadedWithItsName() throws Exception {
		Launcher launcher = TestHost.start();
		GlobalVariable stored = variables.getVariableFactory().createGlobalVariable("installVar");
		installationData().set("v", stored);
		installationData().set("n", 3);
		assertTrue(variables.getAll().contains(stored));

		String xml = launcher.saveInstallation();
		launcher.loadInstallation("<installation/>");
		launcher.loadInstallation(xml);
		assertEquals("installVar", installationData().get("v", (Variable) null).getDisplayName());
		assertEquals(3, installationData().get("n", 0));
		launcher.loadInstallation("<installation/>");
	}

	private static DataModel installationData() throws Exception {
		return SampleNodes.dataModel(installation("Sample").getInstallationContribution().getUserContribution());
	}

	@Test
	public void onlyNamesOfALetterThenUpTo14LettersDigitsOrUnderscoresAreAccepted() throws Exception {
		VariableFactory factory = variables.getVariableFactory();
		assertEquals("a12345678901234", factory.createGlobalVariable("a12345678901234").getDisplayName());
		for (String illegal : new String[] { null, "1abc", "a123456789012345" }) {
			try {
				factory.createGlobalVariable(illegal);
				fail(illegal);
			} catch (VariableException expected) {
			}
		}
	}

	@Test
	public void aFeatureMarkedAsVariableIsListedAndFoundOthersAreRefused() throws Exception {
		Feature feature = null;
		for (Feature each : api.getFeatureModel().getGeomFeatures()) {
			feature = "varPick".equals(each.getName()) ? each : feature;
		}
		try {
			variables.getFeatureVariable(feature);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Feature not marked as variable", e.getMessage());
		}

		point.setVariable(true);
		FeatureVariable variable = variables.getFeatureVariable(feature);
		assertEquals(Variable.Type.FEATURE, variable.getType());
		assertEquals("varPick_var", variable.getDisplayName());
		assertTrue(variable.isResolvable());
		assertTrue(lists(Variable.Type.FEATURE, "varPick_var"));

		features.getAllGeomNodes().remove(point);
		try {
			variables.getFeatureVariable(feature);
			fail();
		} catch (IllegalArgumentException e) {
			assertEquals("Feature not available", e.getMessage());
		}
	}
}
