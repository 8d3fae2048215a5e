// Stand-in for the host program: gui.tools.ConfirmationMessage, plain.
package gui.tools;

public class ConfirmationMessage {}
