// Stand-in for the host program: gui.program.validation.WaypointNodeValidationStrategyProvider, plain.
package gui.program.validation;

import com.ur.swing.validation.AutoCorrectionValidator;

/**
 * Limits of a waypoint: time in s, joint speed in deg/s, joint acceleration in deg/s², tool speed
 * in m/s, tool acceleration in m/s² and blend radius in m.
 */
public class WaypointNodeValidationStrategyProvider {

	public AutoCorrectionValidator getTimeValidatorEnglishInS() {
		return Limits.timeS();
	}

	public AutoCorrectionValidator getJointSpeedLimitValidatorEnglishDegS() {
		return Limits.jointSpeedDegS();
	}

	public AutoCorrectionValidator getJointAccelerationLimitValidator() {
		return Limits.jointAccelerationDegS2();
	}

	public AutoCorrectionValidator getCartesianJointSpeedLimitValidatorEnglishMeterS() {
		return Limits.toolSpeedMS();
	}

	public AutoCorrectionValidator getCartesianJointAccelerationLimitValidatorEnglishInMeterS2() {
		return Limits.toolAccelerationMS2();
	}

	public AutoCorrectionValidator getBlendRadiusValidatorEnglishInM() {
		return Limits.blendRadiusM();
	}
}
