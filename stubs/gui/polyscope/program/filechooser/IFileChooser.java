// Stand-in for the host program: gui.polyscope.program.filechooser.IFileChooser, plain.
package gui.polyscope.program.filechooser;

import java.io.File;

/**
 * A file chooser set up for one card.
 */
public interface IFileChooser {

	/**
	 * The file chosen, or null.
	 */
	File getSelectedFile();
}
