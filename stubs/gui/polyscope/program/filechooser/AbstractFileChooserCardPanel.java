// Stand-in for the host program: gui.polyscope.program.filechooser.AbstractFileChooserCardPanel, plain.
package gui.polyscope.program.filechooser;

import com.ur.swing.CardPanel;
import com.ur.swing.FlipManagerProvider;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JLabel;

/**
 * A card with a file chooser. It is entered with a FileContainer, puts the chosen file in it and
 * returns to the card it came from.
 */
public abstract class AbstractFileChooserCardPanel extends CardPanel {

	protected final JFileChooser fileChooser = new JFileChooser();
	private FileContainer fileContainer;
	private IFileChooser selectedFileChooser;

	public AbstractFileChooserCardPanel(String title) {
		super();
		setLayout(new BorderLayout());
		add(new JLabel(title), BorderLayout.NORTH);
		add(fileChooser, BorderLayout.CENTER);
		fileChooser.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				if (JFileChooser.APPROVE_SELECTION.equals(e.getActionCommand()) && fileContainer != null) {
					fileContainer.setFile(selectedFileChooser.getSelectedFile());
				}
				new FlipManagerProvider().get().returnToStackedCard();
			}
		});
	}

	/**
	 * Sets up the chooser for this card.
	 */
	public abstract IFileChooser selectFileChooser();

	@Override
	public void enter(Object content) {
		fileContainer = content instanceof FileContainer ? (FileContainer) content : null;
		selectedFileChooser = selectFileChooser();
	}

	@Override
	public Object exit() {
		return fileContainer;
	}
}
