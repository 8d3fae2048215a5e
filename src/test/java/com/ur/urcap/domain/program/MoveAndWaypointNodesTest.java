/*
 * Tests the move and waypoint nodes of the built-in node API. Each test builds configs through the
 * config factory a node hands out, sets them on the node, and adds the node under root. It then
 * checks both what getConfig reads back and what the node returned by real(...) holds. The
 * factories take values in any unit and correct an out-of-range value to its limit, or offer it to
 * an ErrorHandler when one is given; the worked numbers below pin those limits. setConfig and
 * addChild also check that a waypoint's blend and motion suit its parent move, refusing with
 * IllegalArgumentException or TreeStructureException.
 */
package com.ur.urcap.domain.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.monitor.model.JointPositionVector;
import com.ur.polyscope.visualizer.viewfacade.PositionNodeType;
import com.ur.urcap.api.domain.program.nodes.builtin.MoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.*;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.*;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.urcap.api.domain.validation.ErrorHandler;
import com.ur.urcap.api.domain.value.blend.Blend;
import com.ur.urcap.api.domain.value.simple.*;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.domain.variable.AbstractVariable;
import com.ur.urcap.installation.feature.BaseFeatureImpl;

import gui.program.MotionDefiningNode.MotionType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import javax.vecmath.Point3d;

import org.junit.Test;

public class MoveAndWaypointNodesTest extends BuiltinNodesFixture {

	/**
	 * Tolerance for every double comparison in this class.
	 */
	private static final double EPS = 1e-9;

	private Speed mps(double v) {
		return simple.createSpeed(v, Speed.Unit.M_S);
	}

	private Acceleration mps2(double v) {
		return simple.createAcceleration(v, Acceleration.Unit.M_S2);
	}

	private AngularSpeed degs(double v) {
		return simple.createAngularSpeed(v, AngularSpeed.Unit.DEG_S);
	}

	private AngularAcceleration degs2(double v) {
		return simple.createAngularAcceleration(v, AngularAcceleration.Unit.DEG_S2);
	}

	private Blend blend(double mm) {
		return values.getBlendFactory().createBlend(simple.createLength(mm, Length.Unit.MM));
	}

	/**
	 * Builds a MoveP config with the given tool speed in m/s, a fixed 1 m/s² tool acceleration and
	 * the base feature as its feature selection. Passing onBlend as null makes the factory correct
	 * an out-of-range blend itself, as the 2000 mm case in the second test shows.
	 */
	private MovePMoveNodeConfig moveP(MoveNodeConfigFactory moves, double speed, Blend blend, ErrorHandler<Blend> onBlend) {
		return moves.createMovePConfig(mps(speed), null, mps2(1), null, blend, onBlend, moves.createFeatureSelection(api.getFeatureModel().getBaseFeature()));
	}

	@Test
	public void aMoveLWithADefinedWaypointIsConfiguredAndBuiltUnderThePluginNode() throws Exception {
		MoveNode move = nodes.createMoveNode();
		MoveNodeConfigFactory moves = move.getConfigFactory();
		// The speed is given in mm/s, so the real node, which reads it in m/s, is expected to hold
		// 0.25.
		move.setConfig(moves.createMoveLConfig(simple.createSpeed(250, Speed.Unit.MM_S), null, mps2(1.2), null,
				moves.createFeatureSelection(api.getFeatureModel().getBaseFeature())));
		TreeNode moveTree = root.addChild(move);
		WaypointNode waypoint = nodes.createWaypointNode();
		WaypointNodeConfigFactory waypoints = waypoint.getConfigFactory();
		// The fixed-position waypoint carries a pose in mm, joint positions in rad, a 20 mm blend
		// and its own tool speed and acceleration.
		waypoint.setConfig(waypoints.createFixedPositionConfig(
				values.getPoseFactory().createPose(100, 200, 300, 0, 3, 0, Length.Unit.MM, Angle.Unit.RAD),
				values.getJointPositionFactory().createJointPositions(0.1, 0.2, 0.3, 0.4, 0.5, 0.6, Angle.Unit.RAD),
				waypoints.createWaypointBlendParameter(blend(20)), waypoints.createToolMotionParameters(mps(0.1), null, mps2(0.5), null)));
		moveTree.addChild(waypoint);

		gui.program.MoveNode realMove = real(move);
		gui.program.WaypointNode realWaypoint = real(waypoint);
		// The real waypoint's parent must be the real move, which shows that adding under moveTree
		// placed it under the move in the program.
		assertSame(realMove, realWaypoint.getParent());
		assertEquals(MotionType.LINEAR_MOVE, realMove.getMotionType());
		// The configs keep their own units, while the real nodes read back in m and m/s: 250 mm/s
		// becomes 0.25 and the 20 mm blend becomes 0.02.
		assertEquals(0.25, realMove.getSpeed(), EPS);
		// Index 5 is the sixth joint, which was given as 0.6 rad.
		assertEquals(0.6, realWaypoint.getJointPositionVector().getJoints()[5], EPS);
		assertEquals(0.02, realWaypoint.getBlendRadius(), EPS);

		// The casts to concrete config types mean a config of the wrong kind fails with
		// ClassCastException rather than with an assertion.
		MoveLMoveNodeConfig moveConfig = (MoveLMoveNodeConfig) move.getConfig();
		assertEquals(1.2, moveConfig.getMotionParameters().getToolAcceleration().getAs(Acceleration.Unit.M_S2), EPS);
		// The feature selection built from the base feature reads back as a MoveNodeFeature whose
		// feature is a BaseFeatureImpl.
		assertTrue(((MoveNodeFeature) moveConfig.getFeatureSelection()).getFeature() instanceof BaseFeatureImpl);
		FixedPositionDefinedWaypointNodeConfig waypointConfig = (FixedPositionDefinedWaypointNodeConfig) waypoint.getConfig();
		assertEquals(200, waypointConfig.getPose().getPosition().getY(Length.Unit.MM), EPS);
		assertEquals(0.5, ((ToolMotionParameters) waypointConfig.getMotionParameters()).getToolAcceleration().getAs(Acceleration.Unit.M_S2), EPS);
	}

	@Test
	public void theConfigFactoriesCorrectEachLimitInItsOwnUnitOrAskTheErrorHandler() {
		MoveNodeConfigFactory moves = nodes.createMoveNode().getConfigFactory();
		// With no error handler, each value is corrected to its limit in its own unit. 4 rad/s
		// (about 229 deg/s) becomes 191 deg/s, and 50 rad/s² (about 2865 deg/s²) becomes 2291
		// deg/s².
		MoveJMotionParameters j = moves.createMoveJConfig(simple.createAngularSpeed(4, AngularSpeed.Unit.RAD_S), null,
				simple.createAngularAcceleration(50, AngularAcceleration.Unit.RAD_S2), null).getMotionParameters();
		assertEquals(191, j.getJointSpeed().getAs(AngularSpeed.Unit.DEG_S), EPS);
		assertEquals(2291, j.getJointAcceleration().getAs(AngularAcceleration.Unit.DEG_S2), EPS);
		// MoveL tool limits: 5 m/s is cut to 3 m/s and 20 m/s² to 15 m/s². The last argument is
		// the feature selection, left null here.
		MoveLMotionParameters l = moves.createMoveLConfig(mps(5), null, mps2(20), null, null).getMotionParameters();
		assertEquals(3, l.getToolSpeed().getAs(Speed.Unit.M_S), EPS);
		assertEquals(15, l.getToolAcceleration().getAs(Acceleration.Unit.M_S2), EPS);
		// Limits apply at both ends: 0.0001 m/s is raised to 0.001 m/s, and a 2000 mm blend is cut
		// to 1 m.
		MovePMotionParameters p = moveP(moves, 0.0001, blend(2000), null).getMotionParameters();
		assertEquals(0.001, p.getToolSpeed().getAs(Speed.Unit.M_S), EPS);
		assertEquals(1, p.getBlend().getRadiusLength().getAs(Length.Unit.M), EPS);

		WaypointNodeConfigFactory waypoints = nodes.createWaypointNode().getConfigFactory();
		// A waypoint time of 1e5 s is cut to 86400 s.
		assertEquals(86400, waypoints.createTimeMotionParameters(simple.createTime(1e5, Time.Unit.S), null).getTime().getAs(Time.Unit.S), EPS);
		// A joint speed of 0 is raised to 0.01 deg/s rather than kept at zero, and joint
		// acceleration shares the 2291 deg/s² limit with MoveJ.
		JointMotionParameters wj = waypoints.createJointMotionParameters(degs(0), null, degs2(3000), null);
		assertEquals(0.01, wj.getJointSpeed().getAs(AngularSpeed.Unit.DEG_S), EPS);
		assertEquals(2291, wj.getJointAcceleration().getAs(AngularAcceleration.Unit.DEG_S2), EPS);
		// Two blend parameters built from equal radii count as one entry in a HashSet, so they
		// compare equal by value.
		assertEquals(1, new HashSet<Object>(Arrays.asList(waypoints.createWaypointBlendParameter(blend(20)),
				waypoints.createWaypointBlendParameter(blend(20)))).size());

		// With a handler, the factory offers the nearest legal blend, 1 m for 5000 mm, and asks
		// again while the handler keeps returning the illegal value. When the RuntimeException
		// comes, exactly 100 offers have been recorded.
		final List<Double> offered = new ArrayList<Double>();
		try {
			moveP(moves, 1, blend(5000), (illegal, nearest, message) -> {
				offered.add(nearest.getRadiusLength().getAs(Length.Unit.M));
				return illegal;
			});
			// fail() throws an AssertionError, which is not a RuntimeException, so it escapes the
			// catch below and ends the test.
			fail();
		} catch (RuntimeException expected) {
			assertEquals(100, offered.size());
			assertEquals(1, offered.get(99), EPS);
		}
	}

	@Test
	public void aCircleMoveBelowAMoveKeepsItAMoveP() throws Exception {
		MoveNode move = nodes.createMoveNode();
		MoveNodeConfigFactory moves = move.getConfigFactory();
		move.setConfig(moveP(moves, 0.5, blend(10), null));
		// Once a circle move sits under the move, the move is bound to MoveP: switching it to
		// MoveJ or MoveL is refused with IllegalArgumentException.
		root.addChild(move).addChild(nodes.createCircleMoveNode());
		for (MoveNodeConfig refused : new MoveNodeConfig[] { moves.createMoveJConfig(degs(10), null, degs2(10), null),
				moves.createMoveLConfig(mps(1), null, mps2(1), null, null) }) {
			try {
				move.setConfig(refused);
				fail();
			} catch (IllegalArgumentException expected) {
			}
		}
		// After both refusals, the real node still shows the process-move type and the 0.5 m/s
		// speed of the first config.
		gui.program.MoveNode node = real(move);
		assertEquals(MotionType.PROCESS_MOVE, node.getMotionType());
		assertEquals(0.5, node.getSpeed(), EPS);
		// Another MoveP config is still accepted, and its 10 mm blend reads back as the shared
		// 0.01 m process-move blend radius.
		move.setConfig(moveP(moves, 0.7, blend(10), null));
		assertEquals(0.7, ((MovePMoveNodeConfig) move.getConfig()).getMotionParameters().getToolSpeed().getAs(Speed.Unit.M_S), EPS);
		assertEquals(0.01, node.getSharedProcessMoveBlendRadius(), EPS);
	}

	@Test
	public void aWaypointsBlendAndMotionMustSuitItsMove() throws Exception {
		// The move keeps whatever config createMoveNode gives it. The waypoint under it is
		// accepted with a 3000 mm blend, cut to 1 m, and a two-second time motion.
		TreeNode moveJ = root.addChild(nodes.createMoveNode());
		WaypointNode waypoint = nodes.createWaypointNode();
		WaypointNodeConfigFactory waypoints = waypoint.getConfigFactory();
		moveJ.addChild(waypoint);
		WaypointMotionParameters twoSeconds = waypoints.createTimeMotionParameters(simple.createTime(2, Time.Unit.S), null);
		waypoint.setConfig(waypoints.createFixedPositionConfig(waypoints.createWaypointBlendParameter(blend(3000)), twoSeconds));
		try {
			// Shared blend and shared motion parameters are refused under this move, and the
			// earlier config stays in force, as the next assertions show.
			waypoint.setConfig(waypoints.createFixedPositionConfig(waypoints.createSharedBlendParameters(), waypoints.createSharedMotionParameters()));
			fail();
		} catch (IllegalArgumentException expected) {
		}
		gui.program.WaypointNode node = real(waypoint);
		assertEquals(1, node.getBlendRadius(), EPS);
		assertEquals(gui.program.WaypointNode.BlendType.BLEND_WITH_RADIUS, node.getBlendType());

		MoveNode move = nodes.createMoveNode();
		move.setConfig(moveP(move.getConfigFactory(), 1, blend(10), null));
		TreeNode moveP = root.addChild(move);
		// Setting a time motion on a waypoint that has no parent yet succeeds. The check comes at
		// addChild, which throws TreeStructureException under a MoveP and leaves it with no
		// children.
		WaypointNode timed = nodes.createWaypointNode();
		timed.setConfig(waypoints.createFixedPositionConfig(waypoints.createSharedBlendParameters(), twoSeconds));
		try {
			moveP.addChild(timed);
			fail();
		} catch (TreeStructureException expected) {
		}
		assertEquals(0, moveP.getChildren().size());
	}

	@Test
	public void aWaypointTakesAVariableOrRelativePositionOrNone() throws Exception {
		WaypointNode waypoint = nodes.createWaypointNode();
		WaypointNodeConfigFactory waypoints = waypoint.getConfigFactory();
		// The waypoint is switched through fixed, variable, variable-less and undefined configs.
		// node is fetched once, so each setConfig must update that same real node.
		root.addChild(waypoint);
		gui.program.WaypointNode node = real(waypoint);
		waypoint.setConfig(waypoints.createFixedPositionConfig(values.getPoseFactory().createPose(1, 2, 3, 0, 0, 0, Length.Unit.M, Angle.Unit.RAD),
				values.getJointPositionFactory().createJointPositions(1, 1, 1, 1, 1, 1, Angle.Unit.RAD),
				waypoints.createNoBlendParameters(), waypoints.createSharedMotionParameters()));

		GlobalVariable variable = api.getVariableModel().getVariableFactory().createGlobalVariable("waypoint_pos");
		// The global variable given to the config must be the one the real node uses, reached
		// through AbstractVariable.getRealVariable.
		waypoint.setConfig(waypoints.createVariablePositionConfig(variable, waypoints.createNoBlendParameters(),
				waypoints.createJointMotionParameters(degs(60), null, degs2(80), null)));
		assertEquals(PositionNodeType.VARIABLE, node.getType());
		assertSame(((AbstractVariable) variable).getRealVariable(), node.getVariable());
		// Reading the node anew through root's children returns a config with the same variable
		// and the 60 deg/s joint speed.
		WaypointNode asRead = (WaypointNode) root.getChildren().get(0).getProgramNode();
		VariablePositionDefinedWaypointNodeConfig config = (VariablePositionDefinedWaypointNodeConfig) asRead.getConfig();
		assertEquals(variable, config.getVariable());
		assertEquals(60, ((JointMotionParameters) config.getMotionParameters()).getJointSpeed().getAs(AngularSpeed.Unit.DEG_S), EPS);

		// A variable config with no variable leaves the real node's variable null.
		waypoint.setConfig(waypoints.createVariablePositionConfig(waypoints.createNoBlendParameters(), waypoints.createSharedMotionParameters()));
		assertNull(node.getVariable());
		// The no-argument fixed-position config leaves the joint positions undefined and reports
		// PositionDefinition.UNDEFINED.
		waypoint.setConfig(waypoints.createFixedPositionConfig());
		assertTrue(node.getJointPositionVector().isUndefined());
		assertEquals(FixedPositionWaypointNodeConfig.PositionDefinition.UNDEFINED,
				((FixedPositionWaypointNodeConfig) waypoint.getConfig()).getPositionDefinition());

		// a relative waypoint the operator set is copied through its config
		WaypointNode operators = (WaypointNode) root.getChildren().get(0).getProgramNode();
		gui.program.WaypointNode relative = real(operators);
		// The real node is changed directly: it gets a from-position with every joint at 1 and
		// tool x 0.1, then a target with every joint at 2 and tool x 0.2.
		relative.setType(PositionNodeType.RELATIVE);
		relative.setRelativeFromPosition(new JointPositionVector(new double[] { 1, 1, 1, 1, 1, 1 }), new Point3d(0.1, 0, 0), new Point3d());
		relative.setPosition(new JointPositionVector(new double[] { 2, 2, 2, 2, 2, 2 }), new Point3d(0.2, 0, 0), new Point3d());
		WaypointNode copy = nodes.createWaypointNode();
		// The copy receives the relative state only through this config, set before it is added.
		// getConfig must therefore capture both positions.
		copy.setConfig(operators.getConfig());
		root.addChild(copy);
		gui.program.WaypointNode copied = real(copy);
		// Both positions arrive in the copy: from-tool x 0.1 and from-joint 1, and pose x 0.2 and
		// joint 2.
		assertEquals(PositionNodeType.RELATIVE, copied.getType());
		assertEquals(0.1, copied.getRelativeFromToolPosition().x, EPS);
		assertEquals(1, copied.getRelativeFromJointPositionVector().getJoints()[0], EPS);
		assertEquals(0.2, copied.getPose().getX(), EPS);
		assertEquals(2, copied.getJointPositionVector().getJoints()[0], EPS);
	}
}
