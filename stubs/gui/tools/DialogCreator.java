// Stand-in for the host program: gui.tools.DialogCreator, plain.
package gui.tools;

import com.ur.swing.dialog.ErrorMessage;

import gui.tools.dialogs.MessageDialogPanel;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * Shows dialogs; they are not modal, so they keep nothing waiting.
 */
public class DialogCreator {

	/**
	 * A dialog titled with the error message's title, showing the panel and an OK button that closes
	 * it, placed over the parent (or the screen's centre when it is null).
	 */
	public void showErrorMessageWithCustomPanel(ErrorMessage errorMessage, MessageDialogPanel panel, Component parent) {
		JDialog dialog = new JDialog(parent == null ? null : SwingUtilities.getWindowAncestor(parent), errorMessage.getTitle());
		dialog.setName("errorMessageDialog");
		JButton ok = new JButton(UIManager.getString("OptionPane.okButtonText"));
		ok.setName("errorMessageOk");
		ok.addActionListener(event -> dialog.dispose());
		JPanel buttons = new JPanel();
		buttons.add(ok);
		dialog.add(panel);
		dialog.add(buttons, BorderLayout.SOUTH);
		dialog.pack();
		dialog.setLocationRelativeTo(parent);
		dialog.setVisible(true);
	}
}
