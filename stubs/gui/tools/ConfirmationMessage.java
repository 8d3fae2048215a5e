// Stand-in for the host program: gui.tools.ConfirmationMessage, plain.
package gui.tools;

/**
 * What a confirmation dialog shows: a title, an explanation and the text of its OK button.
 */
public class ConfirmationMessage {

	private final String title;
	private final String explanation;
	private final String okText;

	public ConfirmationMessage(String title, String explanation, String okText) {
		this.title = title;
		this.explanation = explanation;
		this.okText = okText;
	}

	public String getTitle() {
		return title;
	}

	public String getExplanation() {
		return explanation;
	}

	public String getOkText() {
		return okText;
	}
}
