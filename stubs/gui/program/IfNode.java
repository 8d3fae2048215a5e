// Stand-in for the host program: gui.program.IfNode, plain.
package gui.program;

public class IfNode {}
