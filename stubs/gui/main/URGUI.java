// Stand-in for the host program: gui.main.URGUI, plain.
package gui.main;

/**
 * Knows whether the program's window is up.
 */
public class URGUI {

	private static volatile boolean initialized;

	public static boolean isInitialized() {
		return initialized;
	}

	public static void setInitialized(boolean initialized) {
		URGUI.initialized = initialized;
	}
}
