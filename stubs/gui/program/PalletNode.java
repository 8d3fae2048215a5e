// Stand-in for the host program: gui.program.PalletNode, plain.
package gui.program;

public class PalletNode extends ProgramNode {

	private final String name;
	private final ProgramNode pattern;

	public PalletNode(String name, ProgramNode pattern) {
		this.name = name;
		this.pattern = pattern;
	}
}
