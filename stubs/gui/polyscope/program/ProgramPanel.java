// Stand-in for the host program: gui.polyscope.program.ProgramPanel, plain.
package gui.polyscope.program;

public class ProgramPanel {}
