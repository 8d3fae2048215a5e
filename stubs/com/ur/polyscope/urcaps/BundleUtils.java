// Stand-in for the host program: com.ur.polyscope.urcaps.BundleUtils, plain: bundle information from its headers, and
// extraction of bundle entries into the bundle's data folder.
package com.ur.polyscope.urcaps;

import com.ur.util.URLUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.EnumSet;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.io.IOUtils;
import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;

public class BundleUtils {

	public enum BundleMetaField {
		NAME("Name", Constants.BUNDLE_NAME),
		VERSION("Version", Constants.BUNDLE_VERSION),
		DEVELOPER("Developer", Constants.BUNDLE_VENDOR),
		CONTACT_INFO("Contact", Constants.BUNDLE_CONTACTADDRESS);

		private final String label;
		private final String header;

		BundleMetaField(String label, String header) {
			this.label = label;
			this.header = header;
		}
	}

	/**
	 * Label to header value of the given fields, in their order; absent headers give "".
	 */
	public Map<String, String> buildMetaInfoMap(Bundle bundle, EnumSet<BundleMetaField> fields) {
		Map<String, String> result = new LinkedHashMap<String, String>();
		for (BundleMetaField each : fields) {
			String value = bundle.getHeaders().get(each.header);
			result.put(each.label, value == null ? "" : value);
		}
		return result;
	}

	/**
	 * All fields as an HTML table.
	 */
	public String buildMetaInfo(Bundle bundle) {
		StringBuilder result = new StringBuilder("<html><body><table>");
		for (Map.Entry<String, String> each : buildMetaInfoMap(bundle, EnumSet.allOf(BundleMetaField.class)).entrySet()) {
			result.append("<tr><td><b>").append(escape(each.getKey())).append("</b></td><td>")
					.append(escape(each.getValue())).append("</td></tr>");
		}
		return result.append("</table></body></html>").toString();
	}

	private static String escape(String text) {
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}

	/**
	 * Copies the bundle entry at the URL's path, or every entry below it when it is a folder, into
	 * the bundle's data folder under the same path.
	 */
	public static void extractFromBundle(Bundle bundle, URL source) throws IOException {
		String path = stripLeadingSlash(URLUtils.getPath(source));
		File root = bundle.getDataFile("");
		if (root == null) {
			throw new IOException("Bundle " + bundle.getSymbolicName() + " has no data folder");
		}
		Enumeration<URL> entries = bundle.findEntries(path, "*", true);
		if (entries == null) {
			URL entry = bundle.getEntry(path);
			if (entry == null) {
				throw new IOException("No entry " + path + " in bundle " + bundle.getSymbolicName());
			}
			copy(entry, new File(root, path));
			return;
		}
		while (entries.hasMoreElements()) {
			URL each = entries.nextElement();
			String entryPath = stripLeadingSlash(each.getPath());
			File target = new File(root, entryPath);
			if (entryPath.endsWith("/")) {
				target.mkdirs();
			} else {
				copy(each, target);
			}
		}
	}

	private static String stripLeadingSlash(String path) {
		return path.startsWith("/") ? path.substring(1) : path;
	}

	private static void copy(URL entry, File target) throws IOException {
		target.getParentFile().mkdirs();
		// Written over in place, so a file extracted again keeps its mode (the run bit a daemon's preparation set).
		try (InputStream in = entry.openStream(); OutputStream out = new FileOutputStream(target)) {
			IOUtils.copy(in, out);
		}
	}
}
