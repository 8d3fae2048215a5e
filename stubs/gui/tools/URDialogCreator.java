// Stand-in for the host program: gui.tools.URDialogCreator, plain.
package gui.tools;

import com.ur.swing.dialog.DialogReturnValue;

import javax.swing.JOptionPane;
import javax.swing.UIManager;

public class URDialogCreator {

	/**
	 * A modal dialog with the OK button of the message and a Cancel button.
	 */
	public static DialogReturnValue confirmMessageDialog(ConfirmationMessage message) {
		Object[] options = {message.getOkText(), UIManager.getString("OptionPane.cancelButtonText")};
		int choice = JOptionPane.showOptionDialog(null, message.getExplanation(), message.getTitle(),
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE, null, options, options[0]);
		return choice == 0 ? DialogReturnValue.OK : DialogReturnValue.CANCEL;
	}
}
