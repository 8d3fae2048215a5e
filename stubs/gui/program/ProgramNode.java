// Stand-in for the host program: gui.program.ProgramNode, plain.
package gui.program;

public class ProgramNode {}
