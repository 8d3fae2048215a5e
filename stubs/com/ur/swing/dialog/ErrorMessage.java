// Stand-in for the host program: com.ur.swing.dialog.ErrorMessage, plain.
package com.ur.swing.dialog;

public class ErrorMessage {}
