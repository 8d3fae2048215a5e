// Stand-in for the host program: gui.program.WaitNode, plain.
package gui.program;

public class WaitNode {
    enum Type {
        ANALOG_SENSOR_WAIT, DIGITAL_SENSOR_WAIT, NO_WAIT, UNDEFINED
    }
}
