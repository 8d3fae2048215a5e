// Stand-in for the host program: gui.program.CircleMoveNode, plain.
package gui.program;

public class CircleMoveNode extends ProgramNode {
}
