// Stand-in for the host program: gui.tools.dialogs.MessageDialogPanel, plain.
package gui.tools.dialogs;

public class MessageDialogPanel {}
