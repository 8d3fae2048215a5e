/*
 * Wraps a general IO as a digital-output selection, hands back the same IO and reports a fixed
 * DIGITAL_OUTPUT selection type.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection;

public class DigitalOutputImpl implements DigitalOutput {

    private IO digitalOutput;

    public DigitalOutputImpl(IO digitalOutput){
        this.digitalOutput = digitalOutput;
    }

    public IO getOutput(){
        return digitalOutput;
    }

    /**
     * The unqualified SelectionType is the type in scope through the implemented interface, and it
     * matches the declared DigitalOutputSelection.SelectionType return type.
     */
    public DigitalOutputSelection.SelectionType getType() {
        return SelectionType.DIGITAL_OUTPUT;
    }

}
