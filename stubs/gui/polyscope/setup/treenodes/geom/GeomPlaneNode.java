// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomPlaneNode, plain.
package gui.polyscope.setup.treenodes.geom;

import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * A plane feature through three points.
 */
public class GeomPlaneNode extends GeomFeature {

	private final GeomPoseNode[] points;

	public GeomPlaneNode(String name, GeomPoseNode pointOne, GeomPoseNode pointTwo, GeomPoseNode pointThree) {
		super(name);
		this.points = new GeomPoseNode[] {pointOne, pointTwo, pointThree};
	}

	/**
	 * The point by its index, 0 to 2.
	 */
	public GeomPoseNode getPoint(int index) {
		return points[index];
	}
}
