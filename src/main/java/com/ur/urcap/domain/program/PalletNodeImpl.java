/*
 * Wraps a pallet in the program tree. `createRealNode` asks the factory for the backing node,
 * stores it, and returns the stored instance. Visiting dispatches to the visitor's pallet overload
 * with the given index and level.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.PalletNode;

public class PalletNodeImpl extends ProgramNodeImpl<PalletNode> implements com.ur.urcap.api.domain.program.nodes.builtin.PalletNode {



    @Override
    public PalletNode createRealNode(RealNodeFactory realNodeFactory) {
        setRealProgramNode(realNodeFactory.create(this));
        return getRealProgramNode();
    }

    @Override
    void doVisit(int index, int level, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, level);
    }
}
