/*
 * Adds three features through the Installation screen's window, then checks how the installation
 * API's FeatureModel lists, types, filters and reads them. The window is built per test instance
 * and disposed after each test. Afterwards P1, L1 and Plane1 are removed from the feature
 * container by name, so later tests start without them. The test also checks poses in millimetres
 * and degrees, equality of wrappers, and the defined and variable flags.
 */
package com.ur.urcap.installation.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.visualizer.viewfacade.FeaturesLookup;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.InstallationAPI;
import com.ur.urcap.api.domain.feature.Feature;
import com.ur.urcap.api.domain.feature.FeatureLine;
import com.ur.urcap.api.domain.feature.FeatureModel;
import com.ur.urcap.api.domain.feature.FeaturePlane;
import com.ur.urcap.api.domain.feature.FeaturePoint;
import com.ur.urcap.api.domain.util.Filter;
import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.simple.Angle;
import com.ur.urcap.api.domain.value.simple.Length;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;

import org.junit.After;
import org.junit.Test;

/**
 * The installation's features, added on the Installation screen, as a plug-in reaches them through the installation
 * API.
 */
public class FeatureModelTest {

	/**
	 * An instance field: JUnit builds a new instance for each test, so each test gets its own
	 * window.
	 */
	private final JFrame window;

	public FeatureModelTest() throws Exception {
		window = TestHost.start().createWindow();
	}

	@After
	public void removeTheFeatures() throws Exception {
		window.dispose();
		// Removal goes by name, so Base, Tool and any other features stay in place.
		TestHost.get(FeaturesLookup.class).getFeatureContainer().getAllGeomNodes()
				.removeIf(each -> Arrays.asList("P1", "L1", "Plane1").contains(each.getName()));
	}

	/**
	 * Keeps iteration order, so list comparisons on the result also check the order of the
	 * features.
	 */
	private static List<String> names(Iterable<? extends Feature> features) {
		List<String> names = new ArrayList<String>();
		for (Feature each : features) {
			names.add(each.getName());
		}
		return names;
	}

	@Test
	public void baseToolPointsLinesAndPlanesOfTheInstallationAreListedTypedAndFiltered() throws Exception {
		// A pose is typed as x y z rx ry rz in metres and radians: y 0.2 is read back as 200 mm
		// and rz π/2 as 90 degrees.
		TestHost.operate(window, "addFeature", "featureName", "P1", "featureKind", "Point", "featurePoses",
				"0.1 0.2 0.3 0 0 " + Math.PI / 2, "featureVariable", "true");
		// Two poses separated by ";" become the line's two points; L1 is marked not variable.
		TestHost.operate(window, "addFeature", "featureName", "L1", "featureKind", "Line", "featurePoses",
				"0.4 0.2 0.3 0 0 0; 0.1 0.2 0.3 0 0 0", "featureVariable", "false");
		// the plane's first point is not taught
		TestHost.operate(window, "addFeature", "featureName", "Plane1", "featureKind", "Plane", "featurePoses",
				"; 0.1 0.2 0.3 0 0 0; 0.4 0.5 0.3 0 0 0");
		FeatureModel features = TestHost.get(InstallationAPI.class).getFeatureModel();

		assertEquals("Base", features.getBaseFeature().getName());
		assertEquals("Tool", features.getToolFeature().getName());
		// Base and Tool are not among the geometric features, which come in the order they were
		// added.
		assertEquals(Arrays.asList("P1", "L1", "Plane1"), names(features.getGeomFeatures()));
		assertEquals(Arrays.asList("L1"), names(features.getGeomFeatures(FeatureLine.class)));
		// The filter keeps names starting with "Pl": "P1" fails on its second letter and "L1" on
		// its first, so only Plane1 remains.
		assertEquals(Arrays.asList("Plane1"), names(features.getGeomFeatures(new Filter<Feature>() {
			@Override
			public boolean accept(Feature item) {
				return item.getName().startsWith("Pl");
			}
		})));

		FeaturePoint point = features.getGeomFeatures(FeaturePoint.class).iterator().next();
		Pose pose = point.getPose();
		assertEquals(200, pose.getPosition().getY(Length.Unit.MM), 1e-9);
		assertEquals(90, pose.getRotation().getRZ(Angle.Unit.DEG), 1e-9);
		// a fresh wrapper of the same feature is equal to it
		assertEquals(point, features.getGeomFeatures().get(0));
		// P1 was added with featureVariable "true".
		assertTrue(((FeatureImpl) point).isVariable());

		FeatureLine line = features.getGeomFeatures(FeatureLine.class).iterator().next();
		// A line's points are named after it with the suffixes _p1 and _p2.
		assertEquals(Arrays.asList("L1_p1", "L1_p2"), names(Arrays.asList(line.getPoint1(), line.getPoint2())));
		FeaturePlane plane = features.getGeomFeatures(FeaturePlane.class).iterator().next();
		// Point 3 was typed with y 0.5 m, so it reads 500 mm.
		assertEquals(500, plane.getPoint3().getPose().getPosition().getY(Length.Unit.MM), 1e-9);
		// The empty first pose leaves point 1 undefined, and that alone makes the plane undefined
		// although points 2 and 3 are taught.
		assertFalse(plane.getPoint1().isDefined());
		assertTrue(plane.getPoint2().isDefined());
		assertFalse(plane.isDefined());
		// Plane1 was added without a featureVariable value and ends up not variable.
		assertFalse(((FeatureImpl) plane).isVariable());
	}
}
