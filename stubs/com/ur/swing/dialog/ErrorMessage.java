// Stand-in for the host program: com.ur.swing.dialog.ErrorMessage, plain.
package com.ur.swing.dialog;

public class ErrorMessage {

	private final String title;
	private final String message;
	private int id;

	public ErrorMessage(String title, String message) {
		this.title = title;
		this.message = message;
	}

	public String getTitle() {
		return title;
	}

	public String getMessage() {
		return message;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}
}
