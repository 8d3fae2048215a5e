// Stand-in for the host program: gui.polyscope.DashBoard, plain.
package gui.polyscope;

import gui.program.ProgramNode;
import gui.program.ProgramRootNode;

import java.util.function.Consumer;

/**
 * Holds the program that is open, and the listener that is told of each node whose data changed.
 */
public class DashBoard {

	private static volatile ProgramRootNode program = new ProgramRootNode();
	private static volatile Consumer<ProgramNode> nodeChangeListener = node -> {
	};

	public static ProgramRootNode getProgram() {
		return program;
	}

	public static void setProgram(ProgramRootNode program) {
		DashBoard.program = program;
	}

	public static void setNodeChangeListener(Consumer<ProgramNode> listener) {
		nodeChangeListener = listener;
	}

	public static void nodeChanged(ProgramNode node) {
		nodeChangeListener.accept(node);
	}
}
