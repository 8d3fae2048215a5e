// Stand-in for the host program: gui.polyscope.program.filechooser.URFileFilter, plain.
package gui.polyscope.program.filechooser;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Accepts folders and the files with the filter's extension.
 */
public abstract class URFileFilter extends FileFilter {

	public abstract String getFileExtension();

	@Override
	public boolean accept(File file) {
		return file.isDirectory() || file.getName().toLowerCase().endsWith("." + getFileExtension().toLowerCase());
	}
}
