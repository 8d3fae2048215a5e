// Stand-in for the host program: gui.program.Variable, plain.
package gui.program;

public class Variable {}
