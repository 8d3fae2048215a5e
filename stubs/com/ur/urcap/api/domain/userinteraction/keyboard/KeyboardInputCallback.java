// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.keyboard.KeyboardInputCallback: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction.keyboard;

public interface KeyboardInputCallback<T> {

	void onOk(T value);

	void onCancel();
}
