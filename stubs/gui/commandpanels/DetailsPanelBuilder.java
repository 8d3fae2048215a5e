// Stand-in for the host program: gui.commandpanels.DetailsPanelBuilder, plain.
package gui.commandpanels;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Builds a plain panel: a title, a prologue, label and value lines, an epilogue and an optional
 * button. The title, prologue and epilogue are HTML.
 */
public class DetailsPanelBuilder {

	private String title;
	private String prologue;
	private final List<String[]> details = new ArrayList<String[]>();
	private String epilogue;
	private String okText;
	private Runnable okListener;

	public DetailsPanelBuilder setTitle(String title) {
		this.title = title;
		return this;
	}

	public DetailsPanelBuilder setPrologue(String prologue) {
		this.prologue = prologue;
		return this;
	}

	public DetailsPanelBuilder addDetails(String label, String value) {
		details.add(new String[] {label, value});
		return this;
	}

	public DetailsPanelBuilder setEpilogue(String epilogue) {
		this.epilogue = epilogue;
		return this;
	}

	public DetailsPanelBuilder setOkListener(String okText, Runnable okListener) {
		this.okText = okText;
		this.okListener = okListener;
		return this;
	}

	public JPanel build() {
		JPanel panel = new JPanel(new GridBagLayout());
		GridBagConstraints constraints = new GridBagConstraints();
		constraints.gridx = 0;
		constraints.gridy = 0;
		constraints.anchor = GridBagConstraints.WEST;
		constraints.insets = new Insets(4, 4, 4, 4);
		addLine(panel, constraints, title);
		addLine(panel, constraints, prologue);
		for (String[] each : details) {
			constraints.gridwidth = 1;
			panel.add(new JLabel(each[0]), constraints);
			constraints.gridx = 1;
			panel.add(new JLabel(each[1]), constraints);
			constraints.gridx = 0;
			constraints.gridy++;
		}
		addLine(panel, constraints, epilogue);
		if (okListener != null) {
			JButton button = new JButton(okText);
			button.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent e) {
					okListener.run();
				}
			});
			constraints.gridwidth = 2;
			panel.add(button, constraints);
		}
		return panel;
	}

	private static void addLine(JPanel panel, GridBagConstraints constraints, String text) {
		if (text == null) {
			return;
		}
		constraints.gridwidth = 2;
		panel.add(new JLabel("<html>" + text + "</html>"), constraints);
		constraints.gridy++;
	}
}
