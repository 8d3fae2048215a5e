/*
 * Wraps an analog IO as an analog-output selection, returns that IO as given and always reports
 * the ANALOG_OUTPUT selection type.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.io.AnalogIO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputSelection;

public class AnalogOutputImpl implements AnalogOutput {

    private AnalogIO analogOutput;

    public AnalogOutputImpl(AnalogIO analogOutput){
        this.analogOutput = analogOutput;
    }

    public AnalogIO getOutput(){
        return analogOutput;
    }

    /**
     * The type is a constant and is not derived from the wrapped IO, so it is returned even when
     * the field is null.
     */
    public AnalogOutputSelection.SelectionType getType() {
        return AnalogOutputSelection.SelectionType.ANALOG_OUTPUT;
    }

}
