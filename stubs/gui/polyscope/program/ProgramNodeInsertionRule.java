// Stand-in for the host program: gui.polyscope.program.ProgramNodeInsertionRule, plain.
package gui.polyscope.program;

public interface ProgramNodeInsertionRule {}
