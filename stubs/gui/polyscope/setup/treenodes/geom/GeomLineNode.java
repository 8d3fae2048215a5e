// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomLineNode, plain.
package gui.polyscope.setup.treenodes.geom;

import com.ur.polyscope.visualizer.geom.GeomFeature;

/**
 * A line feature through two points.
 */
public class GeomLineNode extends GeomFeature {

	private final GeomPoseNode pointOne;
	private final GeomPoseNode pointTwo;

	public GeomLineNode(String name, GeomPoseNode pointOne, GeomPoseNode pointTwo) {
		super(name);
		this.pointOne = pointOne;
		this.pointTwo = pointTwo;
	}

	public GeomPoseNode getPointOne() {
		return pointOne;
	}

	public GeomPoseNode getPointTwo() {
		return pointTwo;
	}
}
