// Stand-in for the host program: gui.program.PopupNode, plain.
package gui.program;

import com.ur.swing.dialog.MessageDialogType;

public class PopupNode extends ProgramNode {

	private String message = "";
	private MessageDialogType type = MessageDialogType.MESSAGE;

	public PopupNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public MessageDialogType getType() {
		return type;
	}

	public void setType(MessageDialogType type) {
		this.type = type;
	}
}
