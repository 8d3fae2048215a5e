// Stand-in for the host program: gui.program.validation.WaitNodeValidationStrategyProvider, plain.
package gui.program.validation;

import com.ur.swing.validation.AutoCorrectionValidator;

/**
 * Limits of a wait: time in s, current in mA and voltage in V.
 */
public class WaitNodeValidationStrategyProvider {

	public AutoCorrectionValidator getTimeValidatorEnglishInS() {
		return Limits.timeS();
	}

	public AutoCorrectionValidator getCurrentValidatorEnglishInMA() {
		return Limits.currentMA();
	}

	public AutoCorrectionValidator getVoltageValidatorEnglishInV() {
		return Limits.voltageV();
	}
}
