// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.InputTextField: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface InputTextField extends HTMLComponent {
	String getText();

	void setText(String text);
}
