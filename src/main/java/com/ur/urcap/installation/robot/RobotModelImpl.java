/*
 * Reports the robot's type and serial number, reading a fresh RobotIdentification from the
 * provider on each call.
 */
package com.ur.urcap.installation.robot;

import com.ur.monitor.model.RobotIdentification;
import com.ur.urcap.api.domain.robot.RobotModel;

import javax.inject.Inject;
import javax.inject.Provider;

public class RobotModelImpl implements RobotModel {


	private Provider<RobotIdentification> provider;

	@Inject
	public RobotModelImpl(Provider<RobotIdentification> provider) {
		this.provider = provider;
	}

	@Override
	public RobotType getRobotType() {
		// Maps the internal type to the API enum by constant name, with UNDEFINED becoming
		// UNKNOWN; valueOf throws if the API enum has no constant of that name.
		com.ur.view.constants.dev.RobotType internalType = provider.get().robotType();
		return RobotType.valueOf(internalType == com.ur.view.constants.dev.RobotType.UNDEFINED ? RobotType.UNKNOWN
				.name() : internalType.name());
	}

	@Override
	public String getSerialNumber() {
		return provider.get().serialAsString();
	}

}
