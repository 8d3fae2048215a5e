// Stand-in for the host program: gui.polyscope.program.filechooser.URFileFilter, plain.
package gui.polyscope.program.filechooser;

public class URFileFilter {}
