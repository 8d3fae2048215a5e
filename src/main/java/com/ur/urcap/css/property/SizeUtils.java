package com.ur.urcap.css.property;

/**
 * Reads CSS sizes as whole pixels. Pixel values ("120px") and bare numbers are read as they are,
 * percentages ("50%") relative to the parent size. Any other value gives -1.
 */
public class SizeUtils {

	private SizeUtils() {
	}

	public static int getSize(String cssValue) {
		return getSize(cssValue, -1);
	}

	/**
	 * A negative parent size means the parent size is unknown, so a percentage gives -1.
	 */
	public static int getSize(String cssValue, int parentSize) {
		if (cssValue == null) {
			return -1;
		}
		String value = cssValue.trim().toLowerCase();
		try {
			if (value.endsWith("%")) {
				if (parentSize < 0) {
					return -1;
				}
				float percentage = Float.parseFloat(value.substring(0, value.length() - 1).trim());
				return Math.round(parentSize * percentage / 100f);
			}
			if (value.endsWith("px")) {
				value = value.substring(0, value.length() - 2).trim();
			}
			return Math.round(Float.parseFloat(value));
		} catch (NumberFormatException e) {
			return -1;
		}
	}
}
