/*
 * Wraps an IO as an expression-output selection, returns that same IO and always reports the
 * OUTPUT selection type.
 */
package com.ur.urcap.domain.program.configurations.setnode;

import com.ur.urcap.api.domain.io.IO;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutput;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSelection;

public class ExpressionOutputImpl implements ExpressionOutput {

    private IO output;

    public ExpressionOutputImpl(IO output){
        this.output = output;
    }

    @Override
    public IO getOutput() {
        return output;
    }

    /**
     * Unlike the analog and digital wrappers, the tag here is the generic OUTPUT constant of
     * ExpressionOutputSelection.
     */
    @Override
    public SelectionType getType() {
        return ExpressionOutputSelection.SelectionType.OUTPUT;
    }

}
