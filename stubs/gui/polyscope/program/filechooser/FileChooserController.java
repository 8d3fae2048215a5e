// Stand-in for the host program: gui.polyscope.program.filechooser.FileChooserController, plain.
package gui.polyscope.program.filechooser;

import java.io.File;

import javax.swing.JFileChooser;

public class FileChooserController {

	/**
	 * Sets up the card's chooser: multiple selection, folders only, the folder it opens in and its
	 * filters (the first is selected).
	 */
	public static IFileChooser createFileChooser(AbstractFileChooserCardPanel cardPanel, boolean multiSelection,
			boolean directoriesOnly, String directory, URFileFilter[] filters) {
		final JFileChooser fileChooser = cardPanel.fileChooser;
		fileChooser.setMultiSelectionEnabled(multiSelection);
		fileChooser.setFileSelectionMode(directoriesOnly ? JFileChooser.DIRECTORIES_ONLY : JFileChooser.FILES_ONLY);
		fileChooser.setCurrentDirectory(new File(directory));
		fileChooser.resetChoosableFileFilters();
		fileChooser.setAcceptAllFileFilterUsed(filters.length == 0);
		for (URFileFilter each : filters) {
			fileChooser.addChoosableFileFilter(each);
		}
		if (filters.length > 0) {
			fileChooser.setFileFilter(filters[0]);
		}
		return new IFileChooser() {
			@Override
			public File getSelectedFile() {
				return fileChooser.getSelectedFile();
			}
		};
	}
}
