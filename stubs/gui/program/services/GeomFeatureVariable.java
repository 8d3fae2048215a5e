// Stand-in for the host program: gui.program.services.GeomFeatureVariable, plain.
package gui.program.services;

import com.ur.polyscope.visualizer.geom.GeomFeature;

import gui.program.Variable;

/**
 * A geometry feature used as a variable; it is named after the feature.
 */
public class GeomFeatureVariable extends Variable implements GeomFeatureReferenceBase {

	private static final String VAR_SUFFIX = "_var";

	private final GeomFeature feature;

	public GeomFeatureVariable(GeomFeature feature) {
		super(feature.getName());
		this.feature = feature;
	}

	@Override
	public GeomFeature dereference() {
		return feature;
	}

	public static String addVarSuffix(String name) {
		return name + VAR_SUFFIX;
	}
}
