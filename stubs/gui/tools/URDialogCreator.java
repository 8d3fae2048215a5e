// Stand-in for the host program: gui.tools.URDialogCreator, plain.
package gui.tools;

public class URDialogCreator {}
