// Stand-in for the host program: com.ur.swing.dialog.MessageDialogType, plain.
package com.ur.swing.dialog;

public enum MessageDialogType {
	MESSAGE, WARNING, ERROR
}
