/*
 * Wraps one FloatRegister as the input selection for a float-register wait node, fixed at
 * construction. getType always returns FLOAT_REGISTER_INPUT, so callers holding a
 * FloatRegisterInputSelection can recognize this variant before calling getInput.
 */
package com.ur.urcap.domain.program.configurations.waitnode;

import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputSelection;

public class FloatRegisterInputImpl implements FloatRegisterInput {

    private final FloatRegister floatRegister;

    /**
     * This is the default implementation of FloatRegisterInput.
     *
     * @param floatRegister Represents a float register
     */
    public FloatRegisterInputImpl(FloatRegister floatRegister) {
        this.floatRegister = floatRegister;
    }

    @Override
    public FloatRegister getInput() {
        return floatRegister;
    }

    /**
     * A constant tag that does not depend on which register is wrapped.
     */
    @Override
    public FloatRegisterInputSelection.SelectionType getType() {
        return FloatRegisterInputSelection.SelectionType.FLOAT_REGISTER_INPUT;
    }
}
