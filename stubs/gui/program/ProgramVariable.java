// Stand-in for the host program: gui.program.ProgramVariable, plain.
package gui.program;

public class ProgramVariable {}
