// Stand-in for the host program: gui.program.SetNode, plain.
package gui.program;

public class SetNode {
    enum Type {
        ANALOG_OUTPUT_ACTION, NO_ACTION, UNDEFINED
    }
}
