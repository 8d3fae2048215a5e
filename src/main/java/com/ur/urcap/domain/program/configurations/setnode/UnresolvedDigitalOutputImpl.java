package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection;

import gui.program.services.PinReference;

/**
 * Digital output selection that holds only a pin reference instead of an IO, and reports
 * UNRESOLVED_DIGITAL_OUTPUT.
 */
public class UnresolvedDigitalOutputImpl implements DigitalOutputSelection {

    private final PinReference pinReference;

    public UnresolvedDigitalOutputImpl(PinReference pinReference){

        this.pinReference = pinReference;
    }

    public PinReference getPinReference(){
        return this.pinReference;
    }

    @Override
    public SelectionType getType() {
        return SelectionType.UNRESOLVED_DIGITAL_OUTPUT;
    }
}
