// Stand-in for the host program: gui.program.PopupNode, plain.
package gui.program;

public class PopupNode {}
