// Stand-in for the host program: gui.program.ForceNode, plain.
package gui.program;

public class ForceNode extends ProgramNode {
}
