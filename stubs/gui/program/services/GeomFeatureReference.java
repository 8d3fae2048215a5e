// Stand-in for the host program: gui.program.services.GeomFeatureReference, plain.
package gui.program.services;

import com.ur.polyscope.visualizer.geom.GeomFeature;

public class GeomFeatureReference implements GeomFeatureReferenceBase {

	private final GeomFeature feature;

	public GeomFeatureReference(GeomFeature feature) {
		this.feature = feature;
	}

	@Override
	public GeomFeature dereference() {
		return feature;
	}
}
