/*
 * Checks the value factories a plug-in gets from the program API: unit conversion for each simple
 * value kind, blend radius and equality, the axes, string form and per-axis tolerance of a pose,
 * and the unwrapped angles of joint positions. The last test stores a pose and joint positions in
 * a sample HTML node's data model. It saves the program, loads it back and compares the stored
 * values. The factories are fetched anew before each test.
 */
package com.ur.urcap.domain.value;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.jointposition.JointPosition;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;
import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Current;
import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Length;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;
import com.ur.urcap.api.domain.value.simple.Speed;
import com.ur.urcap.api.domain.value.simple.Torque;

import com.ur.view.polyscope.module.ProgramModule;

import gui.main.Launcher;
import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;
import gui.program.ProgramRootNode;
import gui.program.TypedProgramNodeModel;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Before;
import org.junit.Test;

/**
 * The value factories as a plug-in reaches them through the program API.
 */
public class ValueFactoriesTest {

	/**
	 * Tolerance for every floating-point comparison below.
	 */
	private static final double EPS = 1e-6;

	private ValueFactoryProvider values;
	private SimpleValueFactory simple;

	@Before
	public void reachTheFactories() throws Exception {
		values = TestHost.get(ProgramAPI.class).getValueFactoryProvider();
		simple = values.getSimpleValueFactory();
	}

	@Test
	public void eachKindOfValueConvertsBetweenItsUnits() {
		// 1 in is 25.4 mm; 180 deg is pi rad.
		assertEquals(25.4, simple.createLength(1, Length.Unit.IN).getAs(Length.Unit.MM), EPS);
		assertEquals(Math.PI, simple.createAngle(180, Angle.Unit.DEG).getAs(Angle.Unit.RAD), EPS);
		assertEquals(25.4, simple.createSpeed(1, Speed.Unit.IN_S).getAs(Speed.Unit.MM_S), EPS);
		// 1.2 m/s² times 1000 gives 1200 mm/s².
		assertEquals(1200, simple.createAcceleration(1.2, Acceleration.Unit.M_S2).getAs(Acceleration.Unit.MM_S2), EPS);
		assertEquals(Math.PI, simple.createAngularSpeed(180, AngularSpeed.Unit.DEG_S).getAs(AngularSpeed.Unit.RAD_S), EPS);
		assertEquals(Math.PI,
				simple.createAngularAcceleration(180, AngularAcceleration.Unit.DEG_S2).getAs(AngularAcceleration.Unit.RAD_S2), EPS);
		// 250 mA divided by 1000 gives 0.25 A.
		assertEquals(0.25, simple.createCurrent(250, Current.Unit.mA).getAs(Current.Unit.A), EPS);
		assertEquals(4.4482216, simple.createForce(1, Force.Unit.LBF).getAs(Force.Unit.N), EPS);
		assertEquals(1.3558179, simple.createTorque(1, Torque.Unit.LBFT).getAs(Torque.Unit.NM), EPS);
		// A blend radius given as 2 in comes back as 2 × 25.4 = 50.8 mm.
		assertEquals(50.8, values.getBlendFactory().createBlend(simple.createLength(2, Length.Unit.IN)).getRadiusLength()
				.getAs(Length.Unit.MM), EPS);
		// equal blends are one key of a hash set
		assertEquals(1, new HashSet<Object>(Arrays.asList(values.getBlendFactory().createBlend(simple.createLength(20, Length.Unit.MM)),
				values.getBlendFactory().createBlend(simple.createLength(0.02, Length.Unit.M)))).size());
	}

	@Test
	public void aPoseKeepsItsSixComponentsInOrderInEachUnitAndComparesPerAxis() {
		// Position 100, 200, 300 mm and rotation 90, 45, 180 deg are read back below in other
		// units.
		Pose pose = values.getPoseFactory().createPose(100, 200, 300, 90, 45, 180, Length.Unit.MM, Angle.Unit.DEG);
		assertEquals(0.2, pose.getPosition().getY(Length.Unit.M), EPS);
		// 300 mm / 25.4 is about 11.81 in.
		assertEquals(300 / 25.4, pose.getPosition().getZ(Length.Unit.IN), EPS);
		assertEquals(Math.PI / 2, pose.getRotation().getRX(Angle.Unit.RAD), EPS);
		assertEquals(Math.PI / 4, pose.getRotation().getRY(Angle.Unit.RAD), EPS);
		assertEquals(180, pose.getRotation().getRZ(Angle.Unit.DEG), EPS);
		// The string form uses metres and radians in full double precision, in the order x, y, z,
		// rx, ry, rz.
		assertEquals("p[0.1,0.2,0.3,1.5707963267948966,0.7853981633974483,3.141592653589793]", pose.toString());

		// The same pose given in metres and radians must compare equal to the one given in
		// millimetres and degrees.
		Pose same = values.getPoseFactory().createPose(0.1, 0.2, 0.3, Math.PI / 2, Math.PI / 4, Math.PI, Length.Unit.M, Angle.Unit.RAD);
		assertEquals(pose, same);
		// X and y differ by 0.9 mm, enough for equals to fail.
		Pose nearby = values.getPoseFactory().createPose(100.9, 199.1, 300, 90, 45, 180, Length.Unit.MM, Angle.Unit.DEG);
		assertNotEquals(pose, nearby);
		// the tolerance applies to each axis in the unit asked for
		assertTrue(pose.getPosition().epsilonEquals(nearby.getPosition(), 1, Length.Unit.MM));
		// A 0.5 mm tolerance is smaller than the 0.9 mm difference, so the check fails.
		assertFalse(pose.getPosition().epsilonEquals(nearby.getPosition(), 0.5, Length.Unit.MM));
	}

	@Test
	public void jointPositionsKeepTheSixJointsInOrderAndCompareInTheUnitAskedFor() {
		// Six joints given in degrees, including values beyond one turn both ways.
		JointPosition[] joints = values.getJointPositionFactory()
				.createJointPositions(0, -90, 180, 270, 360, -450, Angle.Unit.DEG).getAllJointPositions();
		assertEquals(6, joints.length);
		// -90 deg is -pi/2 rad.
		assertEquals(-Math.PI / 2, joints[1].getPosition(Angle.Unit.RAD), EPS);
		assertEquals(Math.PI, joints[2].getPosition(Angle.Unit.RAD), EPS);
		assertEquals(270, joints[3].getPosition(Angle.Unit.DEG), EPS);
		// full positions are kept, not wrapped into one turn
		assertEquals(-450, joints[5].getPosition(Angle.Unit.DEG), EPS);
		// Joints 4 and 3 are 360 and 270 deg, 90 deg apart. A 90 deg tolerance accepts them, so
		// the bound is inclusive. 1 rad is about 57.3 deg, so that tolerance rejects them.
		assertTrue(joints[4].epsilonEquals(joints[3], 90, Angle.Unit.DEG));
		assertFalse(joints[4].epsilonEquals(joints[3], 1, Angle.Unit.RAD));
	}

	@Test
	public void posesAndJointPositionsInAPluginNodesDataModelSurviveSavingAndLoadingTheProgram() throws Exception {
		ProgramModule module = TestHost.get(ProgramModule.class);
		// The test replaces the dashboard's program; the finally block restores this one.
		ProgramRootNode original = DashBoard.getProgram();
		try {
			DashBoard.setProgram(new ProgramRootNode());
			// The sample HTML node is created straight from the module's contributions and added
			// as the only child of the fresh program.
			ContributableProgramNode node = module.getContributions().get(SampleNodes.HTML).createNode(new TypedProgramNodeModel());
			DashBoard.getProgram().add(node);
			DataModel model = SampleNodes.dataModel(node);
			Pose pose = values.getPoseFactory().createPose(100, 200, 300, 90, 45, 180, Length.Unit.MM, Angle.Unit.DEG);
			JointPositions joints = values.getJointPositionFactory().createJointPositions(0, 90, 180, 270, 360, -450, Angle.Unit.DEG);
			model.set("pose", pose);
			model.set("joints", joints);

			// The saved program text is loaded straight back, replacing the program, so every
			// value below comes from the saved form.
			Launcher.loadProgram(module, Launcher.saveProgram(module));

			// Child 0 is the reloaded copy of the only node.
			DataModel loaded = SampleNodes.dataModel((ContributableProgramNode) DashBoard.getProgram().getChildAt(0));
			// The cast picks the Pose overload of get; null is the default returned when the key
			// is missing.
			assertEquals(pose, loaded.get("pose", (Pose) null));
			assertEquals(joints, loaded.get("joints", (JointPositions) null));
			// The -450 deg joint is still -450 after loading, not wrapped into one turn.
			assertEquals(-450, loaded.get("joints", (JointPositions) null).getAllJointPositions()[5].getPosition(Angle.Unit.DEG), EPS);
		} finally {
			DashBoard.setProgram(original);
		}
	}
}
