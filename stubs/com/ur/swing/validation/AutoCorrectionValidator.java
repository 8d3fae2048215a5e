// Stand-in for the host program: com.ur.swing.validation.AutoCorrectionValidator, plain.
package com.ur.swing.validation;

public interface AutoCorrectionValidator extends ValidationStrategy {

	/**
	 * The valid value nearest to the given one.
	 */
	String getNearestValidValue(String value);
}
