/*
 * Packs the class files of given classes into a jar with a plug-in bundle manifest, and installs
 * and starts such a jar in the framework of the started program. The write method sets
 * Bundle-Category to URCap and adds Import-Package only when it is not null. The install method
 * uses the symbolic name as the display name too.
 */
package com.ur.urcap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.osgi.framework.Bundle;

/**
 * Packs test classes into a plug-in bundle (a .urcap file), and installs and starts one in the started program; the
 * caller uninstalls it.
 */
public final class TestBundle {

	private TestBundle() {
	}

	public static Bundle install(String symbolicName, String importPackage, Class<?>... classes) throws Exception {
		// The temp file prefix is the symbolic name, and createTempFile rejects a prefix shorter
		// than three characters.
		File file = File.createTempFile(symbolicName, ".urcap");
		file.deleteOnExit();
		write(file, symbolicName, symbolicName, importPackage, classes);
		// TestHost.start launches the program on the first call only, so installing works whether
		// or not a test has started it already.
		Bundle bundle = TestHost.start().getFramework().getBundleContext().installBundle(file.toURI().toString());
		bundle.start();
		return bundle;
	}

	public static File write(File file, String symbolicName, String name, String importPackage, Class<?>... classes)
			throws IOException {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue("Bundle-ManifestVersion", "2");
		attributes.putValue("Bundle-SymbolicName", symbolicName);
		attributes.putValue("Bundle-Name", name);
		attributes.putValue("Bundle-Category", "URCap");
		if (importPackage != null) {
			attributes.putValue("Import-Package", importPackage);
		}
		// A relative name such as "x.jar" has no parent, so the parent is taken from the absolute
		// path.
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(file), manifest)) {
			for (Class<?> each : classes) {
				// A nested class such as FunctionModelTest$PlugIn keeps its dollar sign, which
				// matches the resource name of its class file; only the listed classes are packed.
				String entry = each.getName().replace('.', '/') + ".class";
				jar.putNextEntry(new JarEntry(entry));
				try (InputStream in = each.getClassLoader().getResourceAsStream(entry)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						jar.write(buffer, 0, n);
					}
				}
			}
		}
		return file;
	}
}
