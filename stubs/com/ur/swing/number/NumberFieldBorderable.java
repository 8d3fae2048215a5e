// Stand-in for the host program: com.ur.swing.number.NumberFieldBorderable, plain: a text field for numbers whose border turns
// red, with the error as tool tip, while its text is not valid.
package com.ur.swing.number;

import com.ur.swing.validation.ValidationStrategy;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

public class NumberFieldBorderable extends JTextField {

	private final Border normalBorder;
	private ValidationStrategy errorValidationStrategy = ValidationStrategy.ALWAYS_VALID;

	public NumberFieldBorderable() {
		normalBorder = getBorder();
		getDocument().addDocumentListener(new DocumentListener() {
			@Override
			public void insertUpdate(DocumentEvent e) {
				showValidity();
			}

			@Override
			public void removeUpdate(DocumentEvent e) {
				showValidity();
			}

			@Override
			public void changedUpdate(DocumentEvent e) {
				showValidity();
			}
		});
	}

	public void setMode(Mode mode) {
	}

	public void setUnitWidth(int unitWidth) {
	}

	public void setErrorValidationStrategy(ValidationStrategy strategy) {
		this.errorValidationStrategy = strategy;
		showValidity();
	}

	private void showValidity() {
		String text = getText();
		if (errorValidationStrategy.isValid(text)) {
			setBorder(normalBorder);
			setToolTipText(null);
		} else {
			setBorder(BorderFactory.createLineBorder(Color.RED));
			setToolTipText(errorValidationStrategy.getErrorMessage(text));
		}
	}
}
