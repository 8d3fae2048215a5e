// Stand-in for the host program: com.ur.swing.SwingUtil, plain.
package com.ur.swing;

import java.awt.Component;
import java.awt.Container;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

public class SwingUtil {

	public static void invokeLater(Runnable runnable) {
		SwingUtilities.invokeLater(runnable);
	}

	/**
	 * Runs on the event thread and waits; runs at once when already on it.
	 */
	public static void invokeAndWait(Runnable runnable) {
		if (SwingUtilities.isEventDispatchThread()) {
			runnable.run();
			return;
		}
		try {
			SwingUtilities.invokeAndWait(runnable);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		} catch (InvocationTargetException e) {
			throw new RuntimeException(e.getCause());
		}
	}

	public static boolean isUiOrEventThread() {
		return SwingUtilities.isEventDispatchThread();
	}

	/**
	 * Every component below the root (not the root itself) of the given type, depth first.
	 */
	public static List<Component> getAllComponents(Container root, Class<? extends Component> type) {
		List<Component> result = new ArrayList<Component>();
		for (Component each : root.getComponents()) {
			if (type.isInstance(each)) {
				result.add(each);
			}
			if (each instanceof Container) {
				result.addAll(getAllComponents((Container) each, type));
			}
		}
		return result;
	}

	/**
	 * The first component of the type with the name, the root included, or null.
	 */
	public static <T extends JComponent> T getComponentByName(Class<T> type, Component root, String name) {
		if (root == null) {
			return null;
		}
		if (type.isInstance(root) && name != null && name.equals(root.getName())) {
			return type.cast(root);
		}
		if (root instanceof Container) {
			for (Component each : ((Container) root).getComponents()) {
				T found = getComponentByName(type, each, name);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
