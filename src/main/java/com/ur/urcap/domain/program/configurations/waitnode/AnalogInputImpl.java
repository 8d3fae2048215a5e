/*
 * Wraps one AnalogIO as the analog-input selection for a wait node and keeps it unchanged from
 * construction. getType always returns ANALOG_INPUT, so code holding an AnalogInputSelection can
 * identify this variant before calling getInput.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputSelection;

public class AnalogInputImpl implements AnalogInput {

    private final AnalogIO analogIO;

    /**
     * This is the default implementation of AnalogInput.
     *
     * @param analogIO Represents an analog input
     */
    public AnalogInputImpl(AnalogIO analogIO) {
        this.analogIO = analogIO;
    }

    @Override
    public AnalogIO getInput() {
        return analogIO;
    }

    @Override
    public AnalogInputSelection.SelectionType getType() {
        return SelectionType.ANALOG_INPUT;
    }
}
