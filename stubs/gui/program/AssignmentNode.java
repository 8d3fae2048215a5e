// Stand-in for the host program: gui.program.AssignmentNode, plain.
package gui.program;

public class AssignmentNode {}
