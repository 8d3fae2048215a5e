// Stand-in for the host program: gui.polyscope.program.filechooser.FileChooserController, plain.
package gui.polyscope.program.filechooser;

public class FileChooserController {}
