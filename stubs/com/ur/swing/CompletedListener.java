// Stand-in for the host program: com.ur.swing.CompletedListener, plain.
package com.ur.swing;

public interface CompletedListener {

	void requestApply();

	void requestCancel();
}
