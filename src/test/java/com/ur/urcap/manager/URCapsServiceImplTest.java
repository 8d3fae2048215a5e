package com.ur.urcap.manager;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import com.ur.urcap.TestBundle;
import com.ur.urcap.TestHost;
import com.ur.urcap.URCapSettings;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

public class URCapsServiceImplTest {

	@Test
	public void installCopiesNothingForANameLeavingTheFolderOrAFileWithoutManifest() throws Exception {
		URCapsService service = TestHost.get(URCapsService.class);
		File folder = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR);
		File outside = TestBundle.write(new File("target/t1-outside.urcap"), "../t1.outside", "Outside", null);
		File plain = new File("target/t1-plain.urcap");
		try (JarOutputStream jar = new JarOutputStream(new FileOutputStream(plain))) {
			jar.putNextEntry(new ZipEntry("readme.txt"));
		}
		String[] before = folder.list();
		Arrays.sort(before);
		try {
			service.installURCap(outside);
			service.installURCap(plain);
			assertFalse(new File(folder.getParentFile(), "t1.outside.jar").exists());
			String[] after = folder.list();
			Arrays.sort(after);
			assertArrayEquals(before, after);
		} finally {
			new File(folder.getParentFile(), "t1.outside.jar").delete();
			outside.delete();
			plain.delete();
		}
	}
}
