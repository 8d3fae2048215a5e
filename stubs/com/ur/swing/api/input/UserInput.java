// Stand-in for the host program: com.ur.swing.api.input.UserInput, plain: asks for a value in a plain dialog and checks it
// with the error validators before the callback gets it.
package com.ur.swing.api.input;

import com.ur.swing.validation.ValidationStrategy;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

public class UserInput {

	private final List<ValidationStrategy> errorValidators = new ArrayList<ValidationStrategy>();
	private UserInputType userInputType = UserInputType.TEXT;

	public void setUserInputType(UserInputType userInputType) {
		this.userInputType = userInputType;
	}

	public void addErrorValidator(ValidationStrategy validator) {
		errorValidators.add(validator);
	}

	/**
	 * The first error message of the validators, or null when the value is valid.
	 */
	private String getError(String value) {
		for (ValidationStrategy each : errorValidators) {
			if (!each.isValid(value)) {
				return each.getErrorMessage(value);
			}
		}
		return null;
	}

	public void show(JComponent component, String initialValue, UserInputCallback callback) {
		JTextField field = userInputType == UserInputType.PASSWORD ? new JPasswordField() : new JTextField(20);
		field.setText(initialValue == null ? "" : initialValue);
		String message = null;
		while (true) {
			Object[] content = message == null ? new Object[] { field } : new Object[] { message, field };
			int answer = JOptionPane.showConfirmDialog(component, content, userInputType.name(), JOptionPane.OK_CANCEL_OPTION,
					JOptionPane.PLAIN_MESSAGE);
			if (answer != JOptionPane.OK_OPTION) {
				callback.onCancel();
				return;
			}
			String value = field.getText();
			message = getError(value);
			if (message == null) {
				if (value.equals(initialValue)) {
					callback.onValueUnchanged(value);
				} else {
					callback.onOk(value);
				}
				return;
			}
		}
	}
}
