/*
 * Keyboard input for Double values: typed text is validated and parsed through
 * DoubleValidatorAdapter, and the initial value is formatted as plain decimal text for the
 * keyboard.
 */
package com.ur.urcap.domain.userinteraction;

import com.ur.swing.api.input.UserInput;
import com.ur.swing.api.input.UserInputType;
import com.ur.urcap.api.domain.userinteraction.inputvalidation.InputValidator;
import com.ur.urcap.domain.validation.DoubleValidatorAdapter;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import java.text.DecimalFormat;

/**
 * Implementation of the keyboard input for the Double data type
 *
*/
public class DoubleKeyboardInput extends AbstractKeyboardNumberInput<Double> {

    private static final int MAXIMUM_FRACTION_DIGITS = 8;
    
    public DoubleKeyboardInput(ExceptionHandling exceptionHandling,
            InputValidator<String> defaultValidator, UserInput userInput, UserInputType type) {
        super(exceptionHandling, defaultValidator, userInput, type);
    }

    @Override
    protected InputValidator<String> adaptValidator(InputValidator<Double> validator) {
        return new DoubleValidatorAdapter(validator);
    }

    @Override
    protected String prepareInitialValue(Double initialValue) {
        // A missing initial value is passed on as null text instead of being formatted.
        if (initialValue == null) {
            return null;
        }
        // Pattern "#" has no grouping and keeps at most 8 fraction digits without trailing zeros.
        // For example, 2.0 becomes "2" and 1.123456789 rounds to "1.12345679"; the decimal
        // separator follows the default locale.
        DecimalFormat df = new DecimalFormat("#");
        df.setMaximumFractionDigits(MAXIMUM_FRACTION_DIGITS);
        return df.format(initialValue.doubleValue());
    }

    @Override
    protected Double valueOf(String userInputValue) {
        return DoubleValidatorAdapter.valueOf(userInputValue);
    }
}
