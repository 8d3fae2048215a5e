// Stand-in for the host program: gui.program.HaltNode, plain.
package gui.program;

public class HaltNode extends ProgramNode {

	public HaltNode() {
		// A leaf of the program tree.
		setAllowsChildren(false);
	}
}
