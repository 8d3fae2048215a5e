// Stand-in for the host program: gui.program.services.GeomFeatureReferenceBase, plain.
package gui.program.services;

import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * Points at a geometry feature of the installation.
 */
public interface GeomFeatureReferenceBase {

	GeomFeature dereference();

	/**
	 * The name of the feature a reference name stands for; in the stand-in, the name itself.
	 */
	static String getFeatureClassName(String name) {
		return name;
	}
}
