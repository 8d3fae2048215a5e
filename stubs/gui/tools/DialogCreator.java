// Stand-in for the host program: gui.tools.DialogCreator, plain.
package gui.tools;

public class DialogCreator {}
