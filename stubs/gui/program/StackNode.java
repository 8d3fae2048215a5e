// Stand-in for the host program: gui.program.StackNode, plain.
package gui.program;

public class StackNode extends ProgramNode {
}
