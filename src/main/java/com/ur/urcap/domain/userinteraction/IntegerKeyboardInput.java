/*
 * Integer version of the keyboard number input. The keyboard exchanges values as strings, so this
 * class turns an Integer initial value into text, wraps Integer validators so they can check
 * strings, and parses typed text back through IntegerValidatorAdapter.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.api.input.UserInput;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.domain.validation.IntegerValidatorAdapter;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

public class IntegerKeyboardInput extends AbstractKeyboardNumberInput<Integer> {

	public IntegerKeyboardInput(ExceptionHandling exceptionHandling, InputValidator<String> defaultValidator, UserInput userInput, UserInputType type) {
		super(exceptionHandling, defaultValidator, userInput, type);
	}

	@Override
	protected InputValidator<String> adaptValidator(InputValidator<Integer> validator) {
		return new IntegerValidatorAdapter(validator);
	}

	@Override
	protected String prepareInitialValue(Integer initialValue) {
		// A null initial value stays null; String.valueOf on a null Integer would give the text
		// "null" instead.
		return initialValue == null ? null : String.valueOf(initialValue);
	}

	@Override
	protected Integer valueOf(String userInputValue) {
		return IntegerValidatorAdapter.valueOf(userInputValue);
	}
}
