// Stand-in for the host program: gui.program.ProgramVariable, plain.
package gui.program;

/**
 * A variable made in the program.
 */
public class ProgramVariable extends Variable {

	public ProgramVariable(String name) {
		super(name);
	}
}
