// Stand-in for the host program: gui.polyscope.program.NoChildrenForLeafNodes, plain.
package gui.polyscope.program;

public class NoChildrenForLeafNodes {}
