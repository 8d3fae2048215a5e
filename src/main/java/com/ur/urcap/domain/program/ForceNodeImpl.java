package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.ForceNode;
import gui.program.services.ProgramReferenceService;
import gui.program.validation.ForceNodeValidationStrategyProvider;

/**
 * Force node wrapper. It keeps the default node, the validation provider and the reference
 * service it was built with; it only creates its real node and accepts visitors.
 */
public class ForceNodeImpl extends ProgramNodeImpl<ForceNode> implements com.ur.urcap.api.domain.program.nodes.builtin.ForceNode {

  private final ForceNode defaultForceNode;
  private final ForceNodeValidationStrategyProvider forceNodeValidationStrategyProvider;
  private final ProgramReferenceService programReferenceService;

  public ForceNodeImpl(ForceNode defaultForceNode, ForceNodeValidationStrategyProvider forceNodeValidationStrategyProvider,
      ProgramReferenceService programReferenceService) {
    this.defaultForceNode = defaultForceNode;
    this.forceNodeValidationStrategyProvider = forceNodeValidationStrategyProvider;
    this.programReferenceService = programReferenceService;
  }

  @Override
  public ForceNode createRealNode(RealNodeFactory factory) {
    setRealProgramNode(factory.create(this));
    return getRealProgramNode();
  }

  @Override
  void doVisit(int index, int indent, ProgramNodeVisitor visitor) {
    visitor.visit(this, index, indent);
  }

}
