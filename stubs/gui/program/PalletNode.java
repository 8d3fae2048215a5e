// Stand-in for the host program: gui.program.PalletNode, plain.
package gui.program;

public class PalletNode extends ProgramNode {

	public PalletNode(String name, ProgramNode pattern) {
	}
}
