/*
 * Bridges an optional InputValidator<String> into the Swing toolkit's ValidationStrategy. With no
 * validator set, every string is valid and the error message is empty. If the validator throws
 * anything, the failure is logged, shown in an exception dialog and answered as invalid input or a
 * fixed error text.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.validation.ValidationStrategy;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.util.logging.Log;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

/**
 * Validation strategy that exposes an InputValidator to the Swing toolkit
 */
class KeyboardValidationStrategy implements ValidationStrategy {

    private final ExceptionHandling exceptionHandling;
    /**
     * Null until setValidator is called; it can be replaced at any time, and setting null restores
     * the accept-all behaviour.
     */
    private InputValidator<String> validator = null;

    KeyboardValidationStrategy(ExceptionHandling exceptionHandling) {
        this.exceptionHandling = exceptionHandling;
    }



    @Override
    public boolean isValid(String uncheckedString) {
        if (validator == null) {
            return true;
        }
        try {
            return validator.isValid(uncheckedString);
        } catch (Throwable t) {
            Log.error("Error in " + getClassName(validator) + ".isValid()", t);
            showExceptionDialog(t, validator);
            return false;
        }
    }



    @Override
    public String getErrorMessage(String uncheckedString) {
        if (validator == null) {
            return "";
        }
        try {
            return validator.getMessage(uncheckedString);
        } catch (Throwable t) {
            Log.error("Error in " + getClassName(validator) + ".getMessage()", t);
            showExceptionDialog(t, validator);
            return "Error in KeyboardInputCallback.onOk";
        }
    }

    private void showExceptionDialog(Throwable t, InputValidator validator) {
        exceptionHandling.showURCapExceptionDialog(t, Thread.currentThread().getStackTrace()[1], validator.getClass());
    }

    private static String getClassName(InputValidator validator) {
        String simpleName = validator.getClass().getSimpleName();
        // getSimpleName is empty for anonymous classes, so the fallback keeps the log line
        // readable, e.g. "Error in Validator.isValid()".
        simpleName = simpleName.isEmpty() ? "Validator" : simpleName;
        return simpleName;
    }

    public void setValidator(InputValidator<String> validator) {
        this.validator = validator;
    }
}
