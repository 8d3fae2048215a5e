/*
 * Represents an Else branch that holds no state of its own: it only has a RealNodeFactory create
 * its real node, keeps that node, and reports itself to visitors with its index and depth.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.builtin.ElseNode;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.IfNode;

public class ElseNodeImpl extends ProgramNodeImpl<IfNode> implements ElseNode {
    @Override
    public IfNode createRealNode(RealNodeFactory realNodeFactory) {
        setRealProgramNode(realNodeFactory.create(this));
        return getRealProgramNode();
    }

    @Override
    void doVisit(int index, int depth, ProgramNodeVisitor visitor) {
        visitor.visit(this, index, depth);
    }
}
