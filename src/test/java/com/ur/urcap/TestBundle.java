package com.ur.urcap;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.jar.Attributes;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

import org.osgi.framework.Bundle;

/**
 * Packs test classes into a plug-in bundle with the given imports and installs and starts it in the started program;
 * the caller uninstalls it.
 */
public final class TestBundle {

	private TestBundle() {
	}

	public static Bundle install(String symbolicName, String importPackage, Class<?>... classes) throws Exception {
		Manifest manifest = new Manifest();
		Attributes attributes = manifest.getMainAttributes();
		attributes.put(Attributes.Name.MANIFEST_VERSION, "1.0");
		attributes.putValue("Bundle-ManifestVersion", "2");
		attributes.putValue("Bundle-SymbolicName", symbolicName);
		attributes.putValue("Import-Package", importPackage);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (JarOutputStream jar = new JarOutputStream(bytes, manifest)) {
			for (Class<?> each : classes) {
				String name = each.getName().replace('.', '/') + ".class";
				jar.putNextEntry(new JarEntry(name));
				try (InputStream in = each.getClassLoader().getResourceAsStream(name)) {
					byte[] buffer = new byte[8192];
					for (int n; (n = in.read(buffer)) > 0;) {
						jar.write(buffer, 0, n);
					}
				}
			}
		}
		Bundle bundle = TestHost.start().getFramework().getBundleContext().installBundle(symbolicName,
				new ByteArrayInputStream(bytes.toByteArray()));
		bundle.start();
		return bundle;
	}
}
