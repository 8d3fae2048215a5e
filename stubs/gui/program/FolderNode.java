// Stand-in for the host program: gui.program.FolderNode, plain.
package gui.program;

public class FolderNode {}
