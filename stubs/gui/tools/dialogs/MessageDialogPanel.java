// Stand-in for the host program: gui.tools.dialogs.MessageDialogPanel, plain.
package gui.tools.dialogs;

import com.ur.polyscope.controllerinterface.robotmessage.RobotMessage;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The content of a message dialog: the message, its details and an advanced text.
 */
public class MessageDialogPanel extends JPanel {

	private MessageDialogPanel() {
		super(new BorderLayout(8, 8));
		setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
	}

	/**
	 * A warning: the message with the icon, one line per detail, the hint, and the advanced text
	 * under its title. The robot message is the one the warning was broadcast as.
	 */
	public static MessageDialogPanel createWarningDialog(String message, Map<String, String> details, String advancedText,
			String hint, Icon icon, String advancedTitle, RobotMessage robotMessage) {
		MessageDialogPanel panel = new MessageDialogPanel();
		panel.add(new JLabel(message, icon, JLabel.LEFT), BorderLayout.NORTH);

		JPanel center = new JPanel(new BorderLayout(4, 4));
		StringBuilder detailText = new StringBuilder();
		if (details != null) {
			for (Map.Entry<String, String> each : details.entrySet()) {
				detailText.append(each.getKey()).append(": ").append(each.getValue()).append('\n');
			}
		}
		detailText.append(hint == null ? "" : hint);
		center.add(new JTextArea(detailText.toString()), BorderLayout.NORTH);
		center.add(new JLabel(advancedTitle), BorderLayout.CENTER);
		panel.add(center, BorderLayout.CENTER);

		JTextArea advanced = new JTextArea(advancedText, 12, 60);
		advanced.setName("advancedText");
		advanced.setEditable(false);
		panel.add(new JScrollPane(advanced), BorderLayout.SOUTH);
		return panel;
	}
}
