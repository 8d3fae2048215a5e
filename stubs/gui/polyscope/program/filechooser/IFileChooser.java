// Stand-in for the host program: gui.polyscope.program.filechooser.IFileChooser, plain.
package gui.polyscope.program.filechooser;

public class IFileChooser {}
