// Stand-in for the host program: gui.program.HaltNode, plain.
package gui.program;

public class HaltNode {}
