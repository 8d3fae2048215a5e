// Stand-in for the host program: gui.polyscope.setup.treenodes.geom.GeomLineNode, plain.
package gui.polyscope.setup.treenodes.geom;

public class GeomLineNode {}
