// Stand-in for the host program: gui.polyscope.program.AbstractRemoveNodeStrategy, plain.
package gui.polyscope.program;

public class AbstractRemoveNodeStrategy {}
