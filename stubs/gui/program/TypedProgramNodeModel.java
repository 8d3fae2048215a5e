// Stand-in for the host program: gui.program.TypedProgramNodeModel, plain.
package gui.program;

public class TypedProgramNodeModel {}
