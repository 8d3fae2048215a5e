// Stand-in for the host program: com.ur.polyscope.visualizer.viewfacade.FeaturesLookup, plain: the features of the
// installation, with its base and tool.
package com.ur.polyscope.visualizer.viewfacade;

import com.ur.polyscope.visualizer.geom.GeomFeature;

import gui.geom.BaseView;
import gui.geom.ToolView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.inject.Singleton;

@Singleton
public class FeaturesLookup {

	public static class FeatureContainer {
		private final List<GeomFeature> geomNodes = new CopyOnWriteArrayList<GeomFeature>();
		private final GeomFeature baseViewFeature = new BaseView();
		private final GeomFeature toolViewFeature = new ToolView();

		public List<GeomFeature> getAllGeomNodes() {
			return geomNodes;
		}

		public void addGeomNode(GeomFeature feature) {
			geomNodes.add(feature);
		}

		public GeomFeature getBaseViewFeature() {
			return baseViewFeature;
		}

		public GeomFeature getToolViewFeature() {
			return toolViewFeature;
		}
	}

	private final FeatureContainer featureContainer = new FeatureContainer();

	public FeatureContainer getFeatureContainer() {
		return featureContainer;
	}
}
