// Stand-in for the host program: com.ur.swing.validation.ValidationFactory, plain: number checks.
package com.ur.swing.validation;

public class ValidationFactory {

	private static Double parse(String value) {
		try {
			return Double.valueOf(value.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static ValidationStrategy getNumberValidator() {
		return new ValidationStrategy() {
			@Override
			public boolean isValid(String value) {
				return parse(value) != null;
			}

			@Override
			public String getErrorMessage(String value) {
				return isValid(value) ? "" : "Not a number";
			}
		};
	}

	public static ValidationStrategy getWholeNumberValidator() {
		return new ValidationStrategy() {
			@Override
			public boolean isValid(String value) {
				Double number = parse(value);
				return number != null && number == Math.rint(number);
			}

			@Override
			public String getErrorMessage(String value) {
				return isValid(value) ? "" : "Not a whole number";
			}
		};
	}

	public static ValidationStrategy getRangeValidator(final double minimum, final double maximum, final String errorMessage) {
		return new ValidationStrategy() {
			@Override
			public boolean isValid(String value) {
				Double number = parse(value);
				return number != null && number >= minimum && number <= maximum;
			}

			@Override
			public String getErrorMessage(String value) {
				return isValid(value) ? "" : errorMessage;
			}
		};
	}
}
