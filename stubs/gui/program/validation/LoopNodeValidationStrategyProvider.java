// Stand-in for the host program: gui.program.validation.LoopNodeValidationStrategyProvider, plain.
package gui.program.validation;

import com.ur.swing.validation.AutoCorrectionValidator;

/**
 * Limit of a loop: the count, a whole number of at least 1.
 */
public class LoopNodeValidationStrategyProvider {

	public AutoCorrectionValidator getLoopCountValidatorEnglish() {
		return Limits.loopCount();
	}
}
