package com.ur.urcap;

import gui.main.Launcher;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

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
}
