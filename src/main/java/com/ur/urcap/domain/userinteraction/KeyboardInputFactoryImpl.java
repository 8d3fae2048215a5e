/*
 * Builds keyboard and keypad input objects for text, passwords, IP addresses, doubles and
 * integers. Each create method takes a fresh UserInput from one of the injected providers and
 * pairs it with a UserInputType and a default string validator. It also passes the shared
 * ExceptionHandling to the new input. Numeric inputs get a range validator as their default, and
 * plain text and password inputs get none.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.api.input.NumberUserInput;
import com.ur.swing.api.input.TextUserInput;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputFactory;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardTextInput;
import com.ur.urcap.domain.validation.DoubleRangeStringValidator;
import com.ur.urcap.domain.validation.IPAddressStringValidator;
import com.ur.urcap.domain.validation.IntegerRangeStringValidator;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import javax.inject.Inject;
import javax.inject.Provider;

public class KeyboardInputFactoryImpl implements KeyboardInputFactory {

	private final ExceptionHandling exceptionHandling;

	/**
	 * get() is called once per create call on the numeric inputs and the IP address input.
	 */
	private final Provider<NumberUserInput> numberUserInputProvider;

	private final Provider<TextUserInput> textUserInputProvider;

	@Inject
	public KeyboardInputFactoryImpl(ExceptionHandling exceptionHandling, Provider<NumberUserInput> numberUserInputProvider, Provider<TextUserInput> textUserInputProvider) {
		this.exceptionHandling = exceptionHandling;
		this.numberUserInputProvider = numberUserInputProvider;
		this.textUserInputProvider = textUserInputProvider;
	}

	@Override
	public KeyboardTextInput createStringKeyboardInput() {
		// Plain text and password inputs are built with a null default validator and differ only
		// in their UserInputType.
		return new KeyboardTextInputImpl(exceptionHandling, null, textUserInputProvider.get(), UserInputType.TEXT);
	}

	@Override
	public KeyboardTextInput createPasswordKeyboardInput() {
		return new KeyboardTextInputImpl(exceptionHandling, null, textUserInputProvider.get(), UserInputType.PASSWORD);
	}

	@Override
	public KeyboardNumberInput<Double> createDoubleKeypadInput() {
		// -Double.MAX_VALUE is the lowest finite double, whereas Double.MIN_VALUE is the smallest
		// positive one, so this pair spans the whole finite range in both directions.
		return new DoubleKeyboardInput(exceptionHandling, new DoubleRangeStringValidator(-Double.MAX_VALUE, Double.MAX_VALUE),
				numberUserInputProvider.get(), UserInputType.DOUBLE);
	}

	@Override
	public KeyboardNumberInput<Double> createPositiveDoubleKeypadInput() {
		return new DoubleKeyboardInput(exceptionHandling, new DoubleRangeStringValidator(0.0, Double.MAX_VALUE),
				numberUserInputProvider.get(), UserInputType.POSITIVE_DOUBLE);
	}

	@Override
	public KeyboardNumberInput<Integer> createIntegerKeypadInput() {
		// The bounds are the full int range. The positive variant differs only in a lower bound of
		// 0 and its UserInputType.
		return new IntegerKeyboardInput(exceptionHandling, new IntegerRangeStringValidator(Integer.MIN_VALUE, Integer.MAX_VALUE),
				numberUserInputProvider.get(), UserInputType.INTEGER);
	}

	@Override
	public KeyboardNumberInput<Integer> createPositiveIntegerKeypadInput() {
		return new IntegerKeyboardInput(exceptionHandling, new IntegerRangeStringValidator(0, Integer.MAX_VALUE),
				numberUserInputProvider.get(), UserInputType.POSITIVE_INTEGER);
	}

	@Override
	public KeyboardTextInput createIPAddressKeyboardInput() {
		return new KeyboardTextInputImpl(exceptionHandling, new IPAddressStringValidator(), numberUserInputProvider.get(), UserInputType.IP_ADDRESS);
	}
}
