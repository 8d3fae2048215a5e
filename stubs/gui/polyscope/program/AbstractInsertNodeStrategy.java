// Stand-in for the host program: gui.polyscope.program.AbstractInsertNodeStrategy, plain.
package gui.polyscope.program;

public class AbstractInsertNodeStrategy {}
