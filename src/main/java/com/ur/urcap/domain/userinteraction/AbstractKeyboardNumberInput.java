/*
 * Numeric keyboard input that exposes the base class's protected setup through the fluent
 * KeyboardNumberInput API. setErrorValidator and setInitialValue store their state and return
 * this, so calls can be chained before one of the show overloads. Converting between T and text is
 * left to concrete subclasses.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.api.input.UserInput;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardNumberInput;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import gui.program.NotNull;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;

/**
 * Skeleton Implementation of the keyboard input
 *
*/
public abstract class AbstractKeyboardNumberInput<T> extends AbstractKeyboardInput<T>
        implements KeyboardNumberInput<T> {


    public AbstractKeyboardNumberInput(ExceptionHandling exceptionHandling, InputValidator<String> defaultValidator, UserInput userInput, UserInputType type) {
        super(exceptionHandling, defaultValidator, userInput, type);
    }

    @Override
    public KeyboardNumberInput<T> setErrorValidator(InputValidator<T> validator) {
        // Replaces any earlier custom validator; the default validator given to the constructor
        // stays registered ahead of it.
        setInputErrorValidator(validator);
        return this;
    }

    @Override
    public KeyboardNumberInput<T> setInitialValue(T initialValue) {
        setInitialInputValue(initialValue);
        return this;
    }

    /**
     * The three show overloads differ only in the accepted component type (text field, button or
     * label) and all forward to showKeyboard.
     */
    public void show(@NotNull JTextField component, @NotNull KeyboardInputCallback<T> keyboardInputCallback) {
        showKeyboard(component, keyboardInputCallback);
    }

    public void show(@NotNull JButton component, @NotNull KeyboardInputCallback<T> keyboardInputCallback) {
        showKeyboard(component, keyboardInputCallback);
    }

    public void show(@NotNull JLabel component, @NotNull KeyboardInputCallback<T> keyboardInputCallback) {
        showKeyboard(component, keyboardInputCallback);
    }
}
