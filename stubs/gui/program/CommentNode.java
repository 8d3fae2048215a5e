// Stand-in for the host program: gui.program.CommentNode, plain.
package gui.program;

public class CommentNode extends ProgramNode {

	private String commentString = "";

	public CommentNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}

	public String getCommentString() {
		return commentString;
	}

	public void setCommentString(String commentString) {
		this.commentString = commentString;
	}
}
