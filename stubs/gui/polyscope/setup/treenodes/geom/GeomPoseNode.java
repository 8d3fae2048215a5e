// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomPoseNode, plain.
package gui.polyscope.setup.treenodes.geom;

import com.ur.monitor.model.Pose6d;
import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * A point feature: a named pose.
 */
public class GeomPoseNode extends GeomFeature {

	private final Pose6d pose;

	public GeomPoseNode(String name, Pose6d pose) {
		super(name);
		this.pose = pose;
	}

	public Pose6d getPose() {
		return pose;
	}
}
