package com.ur.urcap;

import com.ur.swing.SwingUtil;

import gui.main.Launcher;

import java.awt.Component;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Starts the program once for all tests, as the launcher does, with the sample plug-in (target/sample.urcap) and one
 * that cannot resolve (it imports a package nobody exports) in the plug-in folder. The build points user.home at
 * "target/test home", a path with a space.
 */
public final class TestHost {

	public static final File SAMPLE = new File("target/sample.urcap");
	public static final String SAMPLE_NAME = "com.example.sample";

	private static Launcher launcher;

	private TestHost() {
	}

	public static synchronized Launcher start() throws Exception {
		if (launcher == null) {
			File folder = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR);
			folder.mkdirs();
			Files.copy(SAMPLE.toPath(), new File(folder, SAMPLE_NAME + ".jar").toPath(), StandardCopyOption.REPLACE_EXISTING);
			TestBundle.write(new File(folder, "com.example.unresolved.jar"), "com.example.unresolved", "Unresolved",
					"com.example.nobody");
			launcher = Launcher.start();
		}
		return launcher;
	}

	public static <T> T get(Class<T> type) throws Exception {
		return start().getBuilder().get(type);
	}

	/**
	 * The operator fills in the named controls below the root (a text field's text, a combo box's item, a check box's
	 * state), given as name and value pairs, then presses the named button, if any; on the event thread.
	 */
	public static void operate(final Component root, final String button, final String... namesAndValues) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < namesAndValues.length; i += 2) {
				JComponent control = SwingUtil.getComponentByName(JComponent.class, root, namesAndValues[i]);
				if (control instanceof JTextField) {
					((JTextField) control).setText(namesAndValues[i + 1]);
				} else if (control instanceof JComboBox) {
					((JComboBox<?>) control).setSelectedItem(namesAndValues[i + 1]);
				} else {
					((JCheckBox) control).setSelected(Boolean.parseBoolean(namesAndValues[i + 1]));
				}
			}
			if (button != null) {
				SwingUtil.getComponentByName(JButton.class, root, button).doClick();
			}
		});
	}
}
