// Stand-in for the host program: gui.polyscope.program.filechooser.FileContainer, plain.
package gui.polyscope.program.filechooser;

import java.io.File;

/**
 * Carries the file chosen in a file chooser card back to the card that asked for it.
 */
public class FileContainer {

	private File file;

	public File getFile() {
		return file;
	}

	public void setFile(File file) {
		this.file = file;
	}
}
