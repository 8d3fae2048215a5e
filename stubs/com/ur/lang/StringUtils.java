// Stand-in for the host program: com.ur.lang.StringUtils, plain.
package com.ur.lang;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

public class StringUtils {

	public static boolean isNullOrEmpty(String s) {
		return s == null || s.isEmpty();
	}

	public static boolean isNullOrOnlyWhitespace(String s) {
		return s == null || s.trim().isEmpty();
	}

	/**
	 * Trimmed text; null gives "".
	 */
	public static String trim(String s) {
		return s == null ? "" : s.trim();
	}

	public static String firstCharacterToUpper(String s) {
		if (isNullOrEmpty(s)) {
			return s;
		}
		return Character.toUpperCase(s.charAt(0)) + s.substring(1);
	}

	public static String joinStringsWith(String separator, int[] values) {
		return org.apache.commons.lang3.StringUtils.join(ArrayUtils.toObject(values), separator);
	}

	public static String joinStringsWith(String separator, double[] values) {
		return org.apache.commons.lang3.StringUtils.join(ArrayUtils.toObject(values), separator);
	}

	/**
	 * The text before and after the first separator; the text alone when it has none.
	 */
	public static String[] divide(String separator, String s) {
		int index = s.indexOf(separator);
		if (index < 0) {
			return new String[] { s };
		}
		return new String[] { s.substring(0, index), s.substring(index + separator.length()) };
	}

	/**
	 * The pieces between the separators, taken literally; empty text gives no pieces.
	 */
	public static String[] split(String separator, String s) {
		List<String> result = new ArrayList<String>();
		if (!s.isEmpty()) {
			int start = 0;
			int index;
			while ((index = s.indexOf(separator, start)) >= 0) {
				result.add(s.substring(start, index));
				start = index + separator.length();
			}
			result.add(s.substring(start));
		}
		return result.toArray(new String[result.size()]);
	}

	/**
	 * Removes the start text if the value begins with it and the end text if it ends with it.
	 */
	public static String trimStartAndEnd(String start, String end, String value) {
		String result = value;
		if (result.startsWith(start)) {
			result = result.substring(start.length());
		}
		if (result.endsWith(end)) {
			result = result.substring(0, result.length() - end.length());
		}
		return result;
	}

	/**
	 * The first count consonants of the text (fewer if it has fewer).
	 */
	public static String getFirstXConstants(int count, String s) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < s.length() && result.length() < count; i++) {
			char c = s.charAt(i);
			if (Character.isLetter(c) && "aeiouAEIOU".indexOf(c) < 0) {
				result.append(c);
			}
		}
		return result.toString();
	}
}
