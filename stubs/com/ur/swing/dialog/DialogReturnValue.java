// Stand-in for the host program: com.ur.swing.dialog.DialogReturnValue, plain.
package com.ur.swing.dialog;

public enum DialogReturnValue {
	OK, CANCEL
}
