/*
 * Wraps a halt program node for the URCap API: it builds its real node through the given factory
 * and sends visitors to the halt overload of visit.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.HaltNode;

public class HaltNodeImpl extends ProgramNodeImpl<HaltNode> implements com.ur.urcap.api.domain.program.nodes.builtin.HaltNode {

  @Override
  public HaltNode createRealNode(RealNodeFactory factory) {
    setRealProgramNode(factory.create(this));
    return getRealProgramNode();
  }

  @Override
  void doVisit(int index, int indent, ProgramNodeVisitor visitor) {
    visitor.visit(this, index, indent);
  }

}
