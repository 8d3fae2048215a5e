// Stand-in for the host program: gui.polyscope.DashBoard, plain.
package gui.polyscope;

import gui.program.ProgramRootNode;

/**
 * Holds the program that is open.
 */
public class DashBoard {

	private static volatile ProgramRootNode program = new ProgramRootNode();

	public static ProgramRootNode getProgram() {
		return program;
	}

	public static void setProgram(ProgramRootNode program) {
		DashBoard.program = program;
	}
}
