// Stand-in for the host program: gui.program.LoopNode, plain.
package gui.program;

public class LoopNode {
    enum Type {
        FOREVER
    }
}
