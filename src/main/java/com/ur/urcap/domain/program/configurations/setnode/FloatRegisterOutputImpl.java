/*
 * Wraps a float register as a float-register output selection. The register is held as given and
 * returned by getOutput, and getType always reports FLOAT_REGISTER_OUTPUT.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.io.FloatRegister;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSelection;

public class FloatRegisterOutputImpl implements FloatRegisterOutput {

    private FloatRegister floatRegister;

    public FloatRegisterOutputImpl(FloatRegister floatRegister) {
        this.floatRegister = floatRegister;
    }

    /**
     * The return type is the narrower FloatRegister rather than a general IO, so callers get the
     * register type without casting.
     */
    @Override
    public FloatRegister getOutput() {
        return floatRegister;
    }

    @Override
    public FloatRegisterOutputSelection.SelectionType getType() {
        return FloatRegisterOutputSelection.SelectionType.FLOAT_REGISTER_OUTPUT;
    }

}
