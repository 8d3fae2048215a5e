package com.ur.urcap.installation.feature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.visualizer.geom.GeomFeature;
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

import gui.polyscope.setup.treenodes.geom.GeomLineNode;
import gui.polyscope.setup.treenodes.geom.GeomPlaneNode;
import gui.polyscope.setup.treenodes.geom.GeomPoseNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;

/**
 * The installation's features as a plug-in reaches them through the installation API.
 */
public class FeatureModelTest {

	private final GeomPoseNode p1 = new GeomPoseNode("P1", new Pose6d(0.1, 0.2, 0.3, 0, 0, Math.PI / 2));
	private final GeomPoseNode p2 = new GeomPoseNode("P2", new Pose6d(0.4, 0.2, 0.3, 0, 0, 0));
	private final GeomPoseNode p3 = new GeomPoseNode("P3", new Pose6d(0.4, 0.5, 0.3, 0, 0, 0));
	private final List<GeomFeature> added = Arrays.<GeomFeature>asList(p1, new GeomLineNode("L1", p2, p1),
			new GeomPlaneNode("Plane1", p3, p1, p2));

	@After
	public void removeTheFeatures() throws Exception {
		TestHost.get(FeaturesLookup.class).getFeatureContainer().getAllGeomNodes().removeAll(added);
	}

	private static List<String> names(Iterable<? extends Feature> features) {
		List<String> names = new ArrayList<String>();
		for (Feature each : features) {
			names.add(each.getName());
		}
		return names;
	}

	@Test
	public void baseToolPointsLinesAndPlanesOfTheInstallationAreListedTypedAndFiltered() throws Exception {
		for (GeomFeature each : added) {
			TestHost.get(FeaturesLookup.class).getFeatureContainer().addGeomNode(each);
		}
		p3.setUndefined(true);
		FeatureModel features = TestHost.get(InstallationAPI.class).getFeatureModel();

		assertEquals("Base", features.getBaseFeature().getName());
		assertEquals("Tool", features.getToolFeature().getName());
		assertEquals(Arrays.asList("P1", "L1", "Plane1"), names(features.getGeomFeatures()));
		assertEquals(Arrays.asList("L1"), names(features.getGeomFeatures(FeatureLine.class)));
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

		FeatureLine line = features.getGeomFeatures(FeatureLine.class).iterator().next();
		assertEquals(Arrays.asList("P2", "P1"), names(Arrays.asList(line.getPoint1(), line.getPoint2())));
		FeaturePlane plane = features.getGeomFeatures(FeaturePlane.class).iterator().next();
		assertEquals(Arrays.asList("P3", "P1", "P2"), names(Arrays.asList(plane.getPoint1(), plane.getPoint2(), plane.getPoint3())));
		assertFalse(plane.getPoint1().isDefined());
		assertTrue(plane.getPoint2().isDefined());
	}
}
