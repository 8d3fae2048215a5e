package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSelection;

import gui.program.services.PinReference;

/**
 * Expression output selection that holds only a pin reference instead of an IO, and reports
 * UNRESOLVED_OUTPUT.
 */
public class UnresolvedOutputExpressionImpl implements ExpressionOutputSelection {

    private final PinReference pinReference;

    public UnresolvedOutputExpressionImpl(PinReference pinReference){

        this.pinReference = pinReference;
    }

    public PinReference getPinReference(){
        return this.pinReference;
    }

    @Override
    public SelectionType getType() {
        return SelectionType.UNRESOLVED_OUTPUT;
    }
}
