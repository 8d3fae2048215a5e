/*
 * Installs a URCap by reading Bundle-SymbolicName from the archive's manifest and copying the file
 * into the third-party bundle folder as that name plus .jar. Uninstalls by deleting the file named
 * by the bundle's location. If the file is null or absent, nothing happens, and install errors are
 * logged as warnings instead of being thrown.
 */
package com.ur.urcap.manager;

import com.ur.urcap.URCapSettings;
import com.ur.util.logging.Log;
import com.ur.util.persist.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.jar.Manifest;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import org.apache.commons.lang.StringUtils;
import org.osgi.framework.Bundle;

class URCapsServiceImpl implements URCapsService
{
	@Override
	public void installURCap(File urCapFile) {
	    if (urCapFile != null && urCapFile.exists()) {
	        try {
	            String urcapToAdd = getSymbolicName(urCapFile) + ".jar";
	            File destFile = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, urcapToAdd);
	            // Comparing canonical parents rejects names that leave the folder; for example,
	            // ../x.jar resolves to the folder's own parent, which does not equal installDir.
	            File installDir = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, ".").getCanonicalFile();
	            File destParent = destFile.getCanonicalFile().getParentFile();
	            if (destParent == null || !destParent.equals(installDir)) {
	                throw new IOException("URCap file name resolves outside installation folder: " + urcapToAdd);
	            }
	            File dir = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR);
	            if (!dir.exists()) {
	                // mkdir creates only the last folder in the path, so its parent folders must
	                // already exist for the copy to succeed.
	                dir.mkdir();
	            }
	            FileUtils.copy(urCapFile, destFile);
	        }
	        catch (Exception io) {
	            Log.warning("Failed to install URCap into installation folder: " + urCapFile.getAbsolutePath(), io);
	        }
	    }
	}
	
	private String getSymbolicName(File urCapFile) throws IOException {
		ZipFile zf = null;
		try {
			zf = new ZipFile(urCapFile);
			ZipEntry e = zf.getEntry("META-INF/MANIFEST.MF");
			// The manifest joins continued lines; directives such as ;singleton:=true follow the name.
			String name = new Manifest(zf.getInputStream(e)).getMainAttributes().getValue("Bundle-SymbolicName");
			// For example, "com.acme.cap; singleton:=true" becomes "com.acme.cap", with the
			// directive and the spaces around it removed.
			return StringUtils.trim(StringUtils.substringBefore(name, ";"));
		} finally {
			if (zf != null) {
				zf.close();
			}
		}
	}

	@Override public void uninstallURCap(Bundle bundle) {
		String path = bundle.getLocation();
		// Removes everything up to the first colon, so a location of file:/a/b.jar becomes the
		// path /a/b.jar.
		int index = path.indexOf(":");
		if (index > -1) {
			path = path.substring(index + 1);
		}
		File jar = new File(path);
		jar.delete();
	}

}
