// Stand-in for the host program: gui.polyscope.program.ProgramNodeRemovalRule, plain.
package gui.polyscope.program;

public class ProgramNodeRemovalRule {}
