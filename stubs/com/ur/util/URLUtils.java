// Stand-in for the host program: com.ur.util.URLUtils, plain.
package com.ur.util;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;

public class URLUtils {

	/**
	 * The decoded path part of the URL.
	 */
	public static String getPath(URL url) {
		try {
			return URLDecoder.decode(url.getPath().replace("+", "%2B"), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
