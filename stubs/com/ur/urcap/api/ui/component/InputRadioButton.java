// Stand-in for the plug-in API type com.ur.urcap.api.ui.component.InputRadioButton: only the members this project uses.
package com.ur.urcap.api.ui.component;

public interface InputRadioButton extends HTMLComponent {
	void setSelected();
}
