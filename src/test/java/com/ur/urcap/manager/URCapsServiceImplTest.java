/*
 * Checks how the URCaps service installs and uninstalls plug-in jars in the third-party bundle
 * folder. The first test hands it two files to install: one whose symbolic name starts with "../",
 * and a jar without a manifest. It then compares the folder listing before and after. The second
 * test lets the host's folder watch install a jar, updates that bundle from a newer file, then
 * uninstalls it and expects the jar deleted. Both tests delete what they wrote in finally blocks.
 */
package com.ur.urcap.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.TestBundle;
import com.ur.urcap.TestHost;
import com.ur.urcap.URCapSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.Constants;

public class URCapsServiceImplTest {

	@Test
	public void installCopiesNothingForANameLeavingTheFolderOrAFileWithoutManifest() throws Exception {
		URCapsService service = TestHost.get(URCapsService.class);
		File folder = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR);
		File outside = TestBundle.write(new File("target/t1-outside.urcap"), "../t1.outside", "Outside", null);
		File plain = new File("target/t1-plain.urcap");
		// The jar gets a single text entry and no manifest.
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(plain))) {
			jar.putNextEntry(new ZipEntry("readme.txt"));
		}
		String[] before = folder.list();
		// Both listings are sorted because File.list returns names in no set order.
		Arrays.sort(before);
		try {
			service.installURCap(outside);
			service.installURCap(plain);
			// A jar named after "../t1.outside" would end up in the folder's parent; it must not
			// exist there.
			assertFalse(new File(folder.getParentFile(), "t1.outside.jar").exists());
			String[] after = folder.list();
			Arrays.sort(after);
			assertArrayEquals(before, after);
		} finally {
			// Deletes such a jar even if one was written, so later runs start clean.
			new File(folder.getParentFile(), "t1.outside.jar").delete();
			outside.delete();
			plain.delete();
		}
	}

	/**
	 * The 20 s timeout bounds the polling loops below, which have no limit of their own.
	 */
	@Test(timeout = 20000)
	public void theHostUpdatesAPlugInFromANewerJarAndRemoveDeletesTheJarItInstalled() throws Exception {
		URCapsService service = TestHost.get(URCapsService.class);
		BundleContext context = TestHost.start().getFramework().getBundleContext();
		// Written straight into the watched folder, so the host itself installs it.
		File jar = TestBundle.write(new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, "com.example.t4.updated.jar"),
				"com.example.t4.updated", "T4 Version 1", null);
		File newer = TestBundle.write(new File("target/t4-updated.urcap"), "com.example.t4.updated", "T4 Version 2", null);
		Bundle bundle = null;
		try {
			// The host's folder watch installs the jar, then updates the bundle from the newer copy.
			while ((bundle = context.getBundle("file:" + jar.getAbsolutePath())) == null) {
				// Polls every 100 ms until a bundle whose location is this file appears.
				Thread.sleep(100);
			}
			// The install time is kept to show later that an update happened.
			long installed = bundle.getLastModified();
			service.installURCap(newer);
			// Waits until the Bundle-Name header shows the newer jar's name.
			while (!"T4 Version 2".equals(bundle.getHeaders().get(Constants.BUNDLE_NAME))) {
				Thread.sleep(100);
			}
			assertTrue(bundle.getLastModified() > installed);
			// The home folder's path has a space: the bundle's location still names the jar.
			service.uninstallURCap(bundle);
			// Uninstalling through the service must also delete the jar the bundle came from.
			assertFalse(jar.exists());
		} finally {
			if (bundle != null) {
				bundle.uninstall();
			}
			jar.delete();
			newer.delete();
		}
	}
}
