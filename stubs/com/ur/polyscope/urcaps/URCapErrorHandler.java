// Stand-in for the host program: com.ur.polyscope.urcaps.URCapErrorHandler, plain: remembers the last error of a plug-in
// and shows it in its error panel.
package com.ur.polyscope.urcaps;

import java.io.PrintWriter;
import java.io.StringWriter;

public class URCapErrorHandler {

	private final URCapErrorPanel errorPanel = new URCapErrorPanel();
	private Throwable error;

	public void handle(Throwable throwable) {
		error = throwable;
		StringWriter text = new StringWriter();
		throwable.printStackTrace(new PrintWriter(text));
		errorPanel.setStackTrace(text.toString());
	}

	public boolean hasError() {
		return error != null;
	}

	public void clearError() {
		error = null;
		errorPanel.setStackTrace("");
	}

	public URCapErrorPanel getErrorPanel() {
		return errorPanel;
	}
}
