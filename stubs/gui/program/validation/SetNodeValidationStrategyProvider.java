// Stand-in for the host program: gui.program.validation.SetNodeValidationStrategyProvider, plain.
package gui.program.validation;

import com.ur.swing.validation.AutoCorrectionValidator;

/**
 * Limits of a set: current in mA and voltage in V.
 */
public class SetNodeValidationStrategyProvider {

	public AutoCorrectionValidator getCurrentValidatorEnglishInMA() {
		return Limits.currentMA();
	}

	public AutoCorrectionValidator getVoltageValidatorEnglishInV() {
		return Limits.voltageV();
	}
}
