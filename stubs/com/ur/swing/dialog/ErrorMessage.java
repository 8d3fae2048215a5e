// Stand-in for the host program: com.ur.swing.dialog.ErrorMessage, plain.
package com.ur.swing.dialog;

public class ErrorMessage {

	private final String title;

	public ErrorMessage(String title, String message) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setId(int id) {
	}
}
