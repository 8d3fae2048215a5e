// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomPlaneNode, plain.
package gui.polyscope.setup.treenodes.geom;

public class GeomPlaneNode {}
