// Stand-in for the host program: com.ur.swing.text.TextFieldUtils, plain.
package com.ur.swing.text;

import com.ur.swing.CompletedListener;
import com.ur.swing.validation.ValidationStrategy;

import javax.swing.JTextField;

public class TextFieldUtils {

	/**
	 * Plain Swing has no on-screen text picker: the field is typed into directly, so there is
	 * nothing to bind.
	 */
	public static void bindTextPicker(JTextField textField, TextHolder textHolder, CompletedListener completedListener,
			ValidationStrategy validationStrategy) {
	}
}
