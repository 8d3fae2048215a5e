// Stand-in for the host program: com.ur.swing.validation.ValidationStrategy, plain.
package com.ur.swing.validation;

public interface ValidationStrategy {

	ValidationStrategy ALWAYS_VALID = new ValidationStrategy() {
		@Override
		public boolean isValid(String value) {
			return true;
		}

		@Override
		public String getErrorMessage(String value) {
			return "";
		}
	};

	boolean isValid(String value);

	String getErrorMessage(String value);

	/**
	 * Valid when every strategy is; the message is that of the first one failing.
	 */
	class Composite implements ValidationStrategy {
		private final ValidationStrategy[] strategies;

		public Composite(ValidationStrategy... strategies) {
			this.strategies = strategies;
		}

		@Override
		public boolean isValid(String value) {
			for (ValidationStrategy each : strategies) {
				if (!each.isValid(value)) {
					return false;
				}
			}
			return true;
		}

		@Override
		public String getErrorMessage(String value) {
			for (ValidationStrategy each : strategies) {
				if (!each.isValid(value)) {
					return each.getErrorMessage(value);
				}
			}
			return "";
		}
	}
}
