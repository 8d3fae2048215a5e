// Stand-in for the host program: com.ur.lang.EqualsUtil, plain.
package com.ur.lang;

public class EqualsUtil {

	public static boolean equals(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	public static <T> boolean equalsOneOf(T value, T... candidates) {
		for (T each : candidates) {
			if (equals(value, each)) {
				return true;
			}
		}
		return false;
	}
}
