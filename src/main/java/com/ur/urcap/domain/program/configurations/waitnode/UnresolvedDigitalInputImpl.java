/*
 * A digital-input selection that holds a PinReference instead of an IO. getType returns
 * UNRESOLVED_DIGITAL_INPUT, so callers can tell it from a resolved DigitalInputImpl and read the
 * reference through getPinReference.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputSelection;

import gui.program.services.PinReference;

public class UnresolvedDigitalInputImpl implements DigitalInputSelection {

    private final PinReference pinReference;

    public UnresolvedDigitalInputImpl(PinReference pinReference){

        this.pinReference = pinReference;
    }

    public PinReference getPinReference(){
        return this.pinReference;
    }

    @Override
    public SelectionType getType() {
        return SelectionType.UNRESOLVED_DIGITAL_INPUT;
    }
}
