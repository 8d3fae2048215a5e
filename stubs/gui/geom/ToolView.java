// Stand-in for the host program: gui.geom.ToolView, plain.
package gui.geom;

import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * The tool feature of the robot.
 */
public class ToolView extends GeomFeature {

	private static final String NAME = "Tool";

	public ToolView() {
		super(NAME);
	}

	public static String getFeatureClassName() {
		return NAME;
	}
}
