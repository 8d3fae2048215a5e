// Stand-in for the host program: gui.polyscope.program.filechooser.FileContainer, plain.
package gui.polyscope.program.filechooser;

public class FileContainer {}
