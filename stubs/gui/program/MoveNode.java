// Stand-in for the host program: gui.program.MoveNode, plain.
package gui.program;

public class MoveNode {}
