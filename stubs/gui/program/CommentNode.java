// Stand-in for the host program: gui.program.CommentNode, plain.
package gui.program;

public class CommentNode {}
