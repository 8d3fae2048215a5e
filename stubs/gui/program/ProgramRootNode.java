// Stand-in for the host program: gui.program.ProgramRootNode, plain.
package gui.program;

public class ProgramRootNode {}
