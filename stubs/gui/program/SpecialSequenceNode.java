// Stand-in for the host program: gui.program.SpecialSequenceNode, plain.
package gui.program;

public class SpecialSequenceNode extends ProgramNode {
}
