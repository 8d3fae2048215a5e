// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomPoseNode, plain.
package gui.polyscope.setup.treenodes.geom;

public class GeomPoseNode {}
