// Stand-in for the host program: gui.tools.DialogCreator, plain.
package gui.tools;

import com.ur.swing.dialog.ErrorMessage;

import gui.tools.dialogs.MessageDialogPanel;

import java.awt.Component;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

/**
 * Shows dialogs; they are not modal, so they keep nothing waiting.
 */
public class DialogCreator {

	/**
	 * A dialog titled with the error message's title, showing the panel, placed over the parent
	 * (or the screen's centre when it is null).
	 */
	public void showErrorMessageWithCustomPanel(ErrorMessage errorMessage, MessageDialogPanel panel, Component parent) {
		JDialog dialog = new JDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent), errorMessage.getTitle());
		dialog.setName("errorMessageDialog");
		dialog.setContentPane(panel);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}
}
