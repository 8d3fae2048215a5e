// Stand-in for the host program: com.ur.polyscope.urcaps.URCapErrorPanel, plain: a Swing panel showing the plug-in and
// the stack trace of its error.
package com.ur.polyscope.urcaps;

import java.awt.BorderLayout;
import java.util.Dictionary;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import org.osgi.framework.Bundle;
import org.osgi.framework.Constants;
import org.osgi.framework.FrameworkUtil;

public class URCapErrorPanel extends JPanel {

	private final JLabel metadata = new JLabel();
	private final JTextArea stackTrace = new JTextArea();

	public URCapErrorPanel() {
		super(new BorderLayout());
		stackTrace.setEditable(false);
		add(metadata, BorderLayout.NORTH);
		add(new JScrollPane(stackTrace), BorderLayout.CENTER);
	}

	/**
	 * Shows the name, version and vendor of the bundle that holds the class.
	 */
	public void setMetadataFromClass(Class<?> classInBundle) {
		Bundle bundle = classInBundle == null ? null : FrameworkUtil.getBundle(classInBundle);
		if (bundle == null) {
			metadata.setText(classInBundle == null ? "" : classInBundle.getName());
		} else {
			Dictionary<String, String> headers = bundle.getHeaders();
			metadata.setText(headers.get(Constants.BUNDLE_NAME) + " " + headers.get(Constants.BUNDLE_VERSION) + " "
					+ headers.get(Constants.BUNDLE_VENDOR));
		}
	}

	public void setStackTrace(String text) {
		stackTrace.setText(text);
		stackTrace.setCaretPosition(0);
	}
}
