// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.UserInteraction: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction;

import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidationFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;

public interface UserInteraction {

	void getUserDefinedRobotPosition(RobotPositionCallback robotPositionCallback);

	KeyboardInputFactory getKeyboardInputFactory();

	InputValidationFactory getInputValidationFactory();
}
