// Stand-in for the host program: com.ur.swing.api.input.UserInputCallback, plain.
package com.ur.swing.api.input;

public interface UserInputCallback {

	void onOk(String value);

	void onCancel();

	void onValueUnchanged(String value);

	void onFocusLost();
}
