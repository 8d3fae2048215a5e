// Stand-in for the host program: gui.main.ShutdownManager, plain.
package gui.main;

/**
 * Restarts the program with the action the host set; without one it only says so on the console.
 */
public class ShutdownManager {

	private static volatile Runnable restartAction;

	public static void setRestartAction(Runnable action) {
		restartAction = action;
	}

	public static void restartGui() {
		Runnable action = restartAction;
		if (action != null) {
			action.run();
		} else {
			System.out.println("Restart of the program requested");
		}
	}
}
