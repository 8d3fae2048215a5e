/*
 * Opens an on-screen keyboard for a component and turns the typed text into a value of type T for
 * a KeyboardInputCallback. The constructor registers two validators on the shared UserInput: first
 * a fixed default string validator, then a strategy whose validator subclasses supply later
 * through adaptValidator. showKeyboard formats the stored initial value with prepareInitialValue
 * and passes a callback that parses results with valueOf. Callback notifications are queued onto
 * the Swing event thread and run as compound program changes, and any exception they throw is
 * logged and shown in the URCap exception dialog.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.polyscope.viewfacade.aspects.CompoundProgramChange;
import com.ur.swing.SwingUtil;
import com.ur.swing.api.input.UserInput;
import com.ur.swing.api.input.UserInputCallback;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import gui.program.NotNull;

import javax.swing.JComponent;

public abstract class AbstractKeyboardInput<T> {
    
    private final ExceptionHandling exceptionHandling;
    
    private final KeyboardValidationStrategy validationStrategy;
    
    private final UserInput userInput;
    
    /**
     * Stays null until setInitialInputValue is called, and prepareInitialValue receives it
     * unchanged, so implementations must accept null.
     */
    private T initialValue = null;
    
    public AbstractKeyboardInput(ExceptionHandling exceptionHandling, InputValidator<String> defaultValidator, UserInput userInput,
            UserInputType type) {
        this.exceptionHandling = exceptionHandling;
        this.userInput = userInput;
        userInput.setUserInputType(type);
        KeyboardValidationStrategy defaultValidationStrategy = new KeyboardValidationStrategy(exceptionHandling);
        defaultValidationStrategy.setValidator(defaultValidator);
        userInput.addErrorValidator(defaultValidationStrategy);
        
        // This second strategy is registered with no validator yet, so that setInputErrorValidator
        // can later swap its validator without changing the UserInput's validator list.
        validationStrategy = new KeyboardValidationStrategy(exceptionHandling);
        userInput.addErrorValidator(validationStrategy);
    }
    
    protected void setInputErrorValidator(InputValidator<T> validator) {
        // Replaces the second strategy's validator, so a repeated call discards the previous one
        // instead of stacking another.
        InputValidator<String> validatorAdaptor = adaptValidator(validator);
        
        validationStrategy.setValidator(validatorAdaptor);
    }
    
    /**
     * Requests the implementer to adapt an validator for "meaningful" type T, to one that works on
     * the String object
     * 
     * The implementer can choose to delegate the actual validation to the validator of type
     * "meaningful" type T, otherwise it is free to ignore it and perform any function needed to
     * validate the String object.
     * 
     * @param validator
     *            The validator of "meaningful" type to adaptor
     * @return The resulting adaptor validator working on String objects
     */
    protected abstract InputValidator<String> adaptValidator(InputValidator<T> validator);
    
    protected void setInitialInputValue(T initialValue) {
        this.initialValue = initialValue;
    }
    
    protected void showKeyboard(@NotNull JComponent component, @NotNull KeyboardInputCallback<T> keyboardInputCallback) {
        // The initial value is read only here, so setInitialInputValue must come before
        // showKeyboard to affect the text shown.
        final String stringInitialValue = prepareInitialValue(initialValue);
        
        userInput.show(component, stringInitialValue, createCallBack(keyboardInputCallback));
    }
    
    protected abstract String prepareInitialValue(T initialValue);
    
    @CompoundProgramChange
    private void compoundOnOk(final KeyboardInputCallback<T> callback, final T value) {
        try {
            callback.onOk(value);
        } catch (Throwable t) {
            Log.error("Error in KeyboardInputCallback.onOk", t);
            // Element 1 of the current thread's stack trace is reported as the exit point of the
            // failing callback.
            exceptionHandling.showURCapExceptionDialog(t, Thread.currentThread().getStackTrace()[1], callback.getClass());
        }
    }
    
    @CompoundProgramChange
    private void compoundOnCancel(final KeyboardInputCallback<T> callback) {
        try {
            callback.onCancel();
        } catch (Throwable t) {
            Log.error("Error in KeyboardInputCallback.onCancel", t);
            exceptionHandling.showURCapExceptionDialog(t, Thread.currentThread().getStackTrace()[1], callback.getClass());
        }
    }
    
    private void invokeOnOkLater(final KeyboardInputCallback<T> callback, final T value) {
        // Queued with invokeLater so the callback runs on the event thread after the current
        // handling finishes.
        SwingUtil.invokeLater(new Runnable() {
            @Override
            public void run() {
                compoundOnOk(callback, value);
            }
        });
    }

    private void invokeOnCancelLater(final KeyboardInputCallback<T> callback) {
        SwingUtil.invokeLater(new Runnable() {
            @Override
            public void run() {
                compoundOnCancel(callback);
            }
        });
    }
    
    private UserInputCallback createCallBack(final KeyboardInputCallback<T> keyboardInputCallback) {
        return new UserInputCallback() {
            
            // Set when the user confirms an unchanged value: onOk is delivered, and the next
            // onCancel is then swallowed once. Example: unchanged confirm sets the flag and
            // delivers onOk; a following cancel is skipped and clears the flag; a later cancel is
            // delivered.
            private boolean vetoCancelOnce = false;
            
            @Override
            public void onOk(String userInputValue) {
                // valueOf runs here, before queueing, so a parse exception reaches the caller of
                // onOk rather than the handler in compoundOnOk.
                invokeOnOkLater(keyboardInputCallback, valueOf(userInputValue));
            }

            @Override
            public synchronized void onCancel() {
                if (!vetoCancelOnce) {
                    invokeOnCancelLater(keyboardInputCallback);
                }
                // Cleared unconditionally so at most one cancel is suppressed per unchanged-value
                // event.
                vetoCancelOnce = false;
            }
            
            @Override
            public synchronized void onValueUnchanged(String value) {
                vetoCancelOnce = true;
                onOk(value);
            }

            @Override
            public void onFocusLost() {
                // Losing focus is handled as a cancel, including the one-time suppression.
                onCancel();
            }
        };
    }
    
    protected abstract T valueOf(String userInputValue);
}
