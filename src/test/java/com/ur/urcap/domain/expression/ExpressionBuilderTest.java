/*
 * Tests the expression builder that a plug-in gets from the program API. It covers combining text,
 * an IO, a global variable, a geometry feature and a waypoint; input the controller rejects; and
 * empty and separate builders. Before each test a pose feature named "Pick" is added, and
 * afterwards it is removed along with every sample node the test inserted.
 */
package com.ur.urcap.domain.expression;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.value.expression.ExpressionBuilder;
import com.ur.urcap.api.domain.value.expression.InvalidExpressionException;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.domain.program.WaypointNodeImpl;

import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Expressions as a plug-in builds them through the program API, checked by the controller stand-in.
 */
public class ExpressionBuilderTest {

	private final SampleNodes nodes = new SampleNodes();
	/**
	 * JUnit 4 makes a new instance for each test, so each test starts from a fresh "Pick" pose,
	 * and a rename in one test does not carry into the next.
	 */
	private final GeomPoseNode point = new GeomPoseNode("Pick", new Pose6d(0.1, 0, 0, 0, 0, 0));
	private FeaturesLookup.FeatureContainer features;
	private ProgramAPI api;

	@Before
	public void addAFeature() throws Exception {
		api = TestHost.get(ProgramAPI.class);
		features = TestHost.get(FeaturesLookup.class).getFeatureContainer();
		features.addGeomNode(point);
	}

	@After
	public void removeTheFeatureAndNodes() {
		features.getAllGeomNodes().remove(point);
		nodes.removeAll();
	}

	private ExpressionBuilder builder() {
		return api.getValueFactoryProvider().createExpressionBuilder();
	}

	/**
	 * A missing IO fails with its name as the message.
	 */
	private IO io(String name) {
		for (IO each : api.getIOModel().getIOs()) {
			if (each.getName().equals(name)) {
				return each;
			}
		}
		throw new AssertionError(name);
	}

	/**
	 * Finds the feature by its current name, so it must be called before a test renames the point.
	 */
	private Feature pick() {
		for (Feature each : api.getFeatureModel().getGeomFeatures()) {
			if (each.getName().equals("Pick")) {
				return each;
			}
		}
		throw new AssertionError();
	}

	@Test
	public void textVariablesFeaturesIOsAndWaypointsMakeOneExpressionThatFollowsRenames() throws Exception {
		ProgramModel program = api.getProgramModel();
		WaypointNode waypoint = program.getProgramNodeFactory().createWaypointNode();
		// The waypoint is put under a move node in the subtree of an inserted sample node before
		// it is appended.
		program.getRootTreeNode(SampleNodes.backend(nodes.insert(SampleNodes.SWING)))
				.addChild(program.getProgramNodeFactory().createMoveNode()).addChild(waypoint);
		GlobalVariable variable = api.getVariableModel().getVariableFactory().createGlobalVariable("exprVar");

		Expression expression = builder().appendIO(io("digital_in[3]")).append(" and not ").appendVariable(variable)
				.append(" or pose_dist(").appendFeature(pick()).append(", ").appendWaypoint(waypoint).append(") < 0.1 or true")
				.build();
		// Every piece comes back as written except the typed "true", which reads "True".
		assertEquals("digital_in[3] and not exprVar or pose_dist(Pick, Waypoint) < 0.1 or True", expression.toString());

		// the appended feature and waypoint are kept as references, so the expression shows their new names
		point.setName("Place");
		((WaypointNodeImpl) waypoint).getRealProgramNode().setName("Home");
		assertEquals("digital_in[3] and not exprVar or pose_dist(Place, Home) < 0.1 or True", expression.toString());
	}

	@Test
	public void anExpressionTheControllerRejectsIsReportedAsTheUserWroteIt() throws Exception {
		try {
			// The open parenthesis is never closed, so the controller rejects the expression; the
			// message ends with a space and then the text exactly as built.
			builder().appendIO(io("tool_in[1]")).append(" and (").build();
			fail();
		} catch (InvalidExpressionException e) {
			assertTrue(e.getMessage(), e.getMessage().endsWith(" tool_in[1] and ("));
		}
		// an empty builder builds an empty expression without asking the controller
		assertEquals("", builder().build().toString());
	}

	@Test
	public void onlyTheAppendedPieceIsAReferenceNotTheSameNameTypedAsTextAndEachBuilderStartsEmpty() throws Exception {
		// The first builder is left unfinished while a second builder builds "x", which shows that
		// builders share no text.
		ExpressionBuilder first = builder().append("Pick").append(" + ");
		assertEquals("x", builder().append("x").build().toString());
		Expression expression = first.appendFeature(pick()).build();
		point.setName("Place");
		// The typed "Pick" stays as text, while the appended feature follows the rename: "Pick +
		// Place".
		assertEquals("Pick + Place", expression.toString());
	}
}
