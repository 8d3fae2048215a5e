// Stand-in for the host program: com.ur.lang.PrimitiveUtils, plain: parsing of numbers.
package com.ur.lang;

public class PrimitiveUtils {

	/**
	 * A decimal comma is read as a decimal point, so "1,5" is 1.5 as in a comma-decimal locale.
	 */
	public static double parseDouble(String value) {
		return Double.parseDouble(value.trim().replace(',', '.'));
	}

	public static double parseDouble(String value, double defaultValue) {
		try {
			return parseDouble(value);
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public static int parseInteger(String value, int defaultValue) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return defaultValue;
		}
	}

	public static int[] parseIntegerArray(String[] values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = Integer.parseInt(values[i].trim());
		}
		return result;
	}

	public static double[] parseDoubleArray(String[] values) {
		double[] result = new double[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = parseDouble(values[i]);
		}
		return result;
	}
}
