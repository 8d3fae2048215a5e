// Stand-in for the host program: gui.geom.BaseView, plain.
package gui.geom;

import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * The base feature of the robot.
 */
public class BaseView extends GeomFeature {

	private static final String NAME = "Base";

	public BaseView() {
		super(NAME);
	}

	public static String getFeatureClassName() {
		return NAME;
	}

	public static String getStandardName() {
		return NAME;
	}
}
