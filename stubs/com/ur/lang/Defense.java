// Stand-in for the host program: com.ur.lang.Defense, plain: argument checks.
package com.ur.lang;

public class Defense {

	public static void notNull(Object value, String message) {
		if (value == null) {
			throw new IllegalArgumentException(message);
		}
	}

	public static void notNullOrEmpty(String value, String message) {
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(message);
		}
	}
}
