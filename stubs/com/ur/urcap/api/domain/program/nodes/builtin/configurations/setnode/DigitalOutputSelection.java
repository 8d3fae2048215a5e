// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface DigitalOutputSelection {
    enum SelectionType {
        ANALOG_OUTPUT, DIGITAL_OUTPUT, FLOAT_REGISTER_OUTPUT, NO_ANALOG_OUTPUT, NO_DIGITAL_OUTPUT, NO_OUTPUT, OUTPUT, UNRESOLVED_DIGITAL_OUTPUT, UNRESOLVED_OUTPUT
    }
}
