// Stand-in for the host program: gui.program.ContributableProgramNode, plain.
package gui.program;

public class ContributableProgramNode {}
