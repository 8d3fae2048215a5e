/*
 * Wraps one IO as the digital-input selection for a wait node and keeps it unchanged from
 * construction. getType always returns DIGITAL_INPUT, which separates it from the unresolved
 * selection: that one reports UNRESOLVED_DIGITAL_INPUT and holds a pin reference instead of an IO.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputSelection;

public class DigitalInputImpl implements DigitalInput {

    private final IO io;

    /**
     * This is the default implementation of DigitalInput.
     *
     * @param io Represents a digital input
     */
    public DigitalInputImpl(IO io) {
        this.io = io;
    }

    @Override
    public IO getInput() {
        return io;
    }

    @Override
    public DigitalInputSelection.SelectionType getType() {
        return DigitalInputSelection.SelectionType.DIGITAL_INPUT;
    }
}
