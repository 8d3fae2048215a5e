// Stand-in for the host program: the limits behind the gui.program.validation providers, plain.
package gui.program.validation;

import com.ur.swing.validation.AutoCorrectionValidator;

import gui.tools.LanguagePack;

/**
 * Validators that accept numbers from a closed range and correct others to the nearest bound.
 */
final class Limits {

	private Limits() {
	}

	static AutoCorrectionValidator timeS() {
		return create(0, 86400, false);
	}

	static AutoCorrectionValidator jointSpeedDegS() {
		return create(0.01, 191, false);
	}

	static AutoCorrectionValidator jointAccelerationDegS2() {
		return create(0.01, 2291, false);
	}

	static AutoCorrectionValidator toolSpeedMS() {
		return create(0.001, 3, false);
	}

	static AutoCorrectionValidator toolAccelerationMS2() {
		return create(0.001, 15, false);
	}

	static AutoCorrectionValidator blendRadiusM() {
		return create(0, 1, false);
	}

	static AutoCorrectionValidator currentMA() {
		return create(4, 20, false);
	}

	static AutoCorrectionValidator voltageV() {
		return create(0, 10, false);
	}

	static AutoCorrectionValidator loopCount() {
		return create(1, Integer.MAX_VALUE, true);
	}

	private static AutoCorrectionValidator create(final double min, final double max, final boolean whole) {
		return new AutoCorrectionValidator() {
			@Override
			public boolean isValid(String value) {
				Double number = parse(value);
				return number != null && number >= min && number <= max && (!whole || number == Math.rint(number));
			}

			@Override
			public String getErrorMessage(String value) {
				return whole ? LanguagePack.getTextResource().wholeNumberOutOfRange((long) min, "", (long) max)
						: LanguagePack.getTextResource().valueOutOfRange(min, "", max);
			}

			/**
			 * A value that is not a number corrects to the lower bound.
			 */
			@Override
			public String getNearestValidValue(String value) {
				Double number = parse(value);
				double nearest = number == null ? min : Math.max(min, Math.min(max, whole ? Math.rint(number) : number));
				return format(nearest);
			}

			private String format(double number) {
				return whole ? String.valueOf((long) number) : String.valueOf(number);
			}
		};
	}

	private static Double parse(String value) {
		try {
			double number = Double.parseDouble(value);
			return Double.isNaN(number) ? null : number;
		} catch (RuntimeException e) {
			return null;
		}
	}
}
