// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction.keyboard;

public interface KeyboardInputFactory {

	KeyboardTextInput createStringKeyboardInput();

	KeyboardTextInput createPasswordKeyboardInput();

	KeyboardNumberInput<Double> createDoubleKeypadInput();

	KeyboardNumberInput<Double> createPositiveDoubleKeypadInput();

	KeyboardNumberInput<Integer> createIntegerKeypadInput();

	KeyboardNumberInput<Integer> createPositiveIntegerKeypadInput();

	KeyboardTextInput createIPAddressKeyboardInput();
}
