// Stand-in for the host program: gui.program.ProgramRootNode, plain.
package gui.program;

/**
 * The root of the program tree.
 */
public class ProgramRootNode extends ProgramNode {

	private static volatile boolean programLoadingInProgress;

	public static boolean isProgramLoadingInProgress() {
		return programLoadingInProgress;
	}

	public static void setProgramLoadingInProgress(boolean loading) {
		programLoadingInProgress = loading;
	}
}
