/*
 * Carries a counter loop's repeat count and the variable paired with it, both stored as given, and
 * reports its kind as COUNTER.
 */
package com.ur.urcap.domain.program.configurations.loopnode;

import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.CounterLoopNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.LoopNodeConfig;
import com.ur.urcap.api.domain.variable.Variable;

public class CounterLoopNodeConfigImpl implements CounterLoopNodeConfig{

    private int loopCount;
    private Variable variable;

    /**
     * Nothing is checked here; in this document the factory validates the count first and supplies
     * a newly created global variable.
     */
    public CounterLoopNodeConfigImpl(int loopCount, Variable variable) {
        this.loopCount = loopCount;
        this.variable = variable;
    }


    @Override
    public int getLoopCount() {
        return loopCount;
    }

    @Override
    public Variable getLoopCountVariable() {
        return variable;
    }

    @Override
    public LoopNodeConfig.ConfigType getConfigType() {
        return LoopNodeConfig.ConfigType.COUNTER;
    }
}
