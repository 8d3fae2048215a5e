// Stand-in for the host program: gui.polyscope.program.filechooser.AbstractFileChooserCardPanel, plain.
package gui.polyscope.program.filechooser;

public class AbstractFileChooserCardPanel {}
