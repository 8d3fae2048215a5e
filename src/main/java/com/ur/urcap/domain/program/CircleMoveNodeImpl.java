package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.CircleMoveNode;

/**
 * Circle move node with no state of its own; it only creates its real node and accepts visitors.
 */
public class CircleMoveNodeImpl extends ProgramNodeImpl<CircleMoveNode> implements com.ur.urcap.api.domain.program.nodes.builtin.CircleMoveNode {

  @Override
  public CircleMoveNode createRealNode(RealNodeFactory factory) {
    setRealProgramNode(factory.create(this));
    return getRealProgramNode();
  }

  @Override
  void doVisit(int index, int indent, ProgramNodeVisitor visitor) {
    visitor.visit(this, index, indent);
  }

}
