/*
 * API-facing seek node whose real counterpart is a StackNode. createRealNode builds that node
 * through RealNodeFactory, caches it in the base class and returns it.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.SeekNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.StackNode;

public class SeekNodeImpl extends ProgramNodeImpl<StackNode> implements SeekNode {

    @Override
    public StackNode createRealNode(RealNodeFactory realNodeFactory) {
        super.setRealProgramNode(realNodeFactory.create(this));
        return super.getRealProgramNode();
    }

    @Override
    void doVisit(int nodeIndex, int depth, ProgramNodeVisitor nodeVisitor) {
        // Dispatches to the visitor overload for seek nodes.
        nodeVisitor.visit(this, nodeIndex, depth);
    }
}
