// Stand-in for the host program: com.ur.lang.StreamUtils, plain.
package com.ur.lang;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class StreamUtils {

	/**
	 * The whole stream as UTF-8 text, closed afterwards; the default when there is no stream or it
	 * cannot be read.
	 */
	public static String readFromStream(InputStream in, String defaultValue) {
		if (in == null) {
			return defaultValue;
		}
		try {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			while ((n = in.read(buffer)) != -1) {
				out.write(buffer, 0, n);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			return defaultValue;
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				// nothing left to do
			}
		}
	}
}
