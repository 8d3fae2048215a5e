/*
 * Keeps an if node's condition as an Expression and mirrors it onto the real IfNode once
 * createRealNode has made one. Each setter replaces the stored expression and, if a real node
 * exists, pushes its branch node there. The getters prefer the real node's expression over the
 * stored one. The public setters and getters are synchronized, so they share the expression field
 * under the instance lock.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.domain.expression.ExpressionImpl;
import com.ur.view.domain.program.expression.ExpressionBranchNode;

import gui.program.IfNode;
import gui.program.IgnoreProgramChanges;
import gui.program.ThrowIfNonCompoundProgramChanges;

public class IfNodeImpl extends ProgramNodeImpl<IfNode> implements com.ur.urcap.api.domain.program.nodes.builtin.IfNode {

  private Expression expression;

  public IfNodeImpl(IfNode programNode) {

    // Seeds the stored expression from the given node, so the getters have a value before any real
    // node exists.
    this.expression = new ExpressionImpl(programNode.getExpression());
  }

  @Override
  @ThrowIfNonCompoundProgramChanges
  public synchronized com.ur.urcap.api.domain.program.nodes.builtin.IfNode setExpression(String stringExpression) {
    return doSetExpression(stringExpression);
  }

  @IgnoreProgramChanges(NonUIThreadOnly = true)
  private com.ur.urcap.api.domain.program.nodes.builtin.IfNode doSetExpression(String stringExpression) {
    // The string is wrapped in a new branch node, which keeps the stored expression an
    // ExpressionImpl.
    this.expression = new ExpressionImpl(new ExpressionBranchNode(stringExpression));

    if (getRealProgramNode() != null) {
      getRealProgramNode().setExpression(getExpressionBranchNode());
    }

    return this;
  }

  @Override
  @ThrowIfNonCompoundProgramChanges
  public synchronized com.ur.urcap.api.domain.program.nodes.builtin.IfNode setExpression(Expression expression) {
    return doSetExpression(expression);
  }

  @IgnoreProgramChanges(NonUIThreadOnly = true)
  private com.ur.urcap.api.domain.program.nodes.builtin.IfNode doSetExpression(Expression expression) {
    this.expression = expression;

    if (getRealProgramNode() != null) {
      getRealProgramNode().setExpression(getExpressionBranchNode());
    }

    return this;
  }

  public synchronized String getExpression() {
    if (getRealProgramNode() != null) {
      return getRealProgramNode().getExpression().toString();
    } else {
      return getExpressionBranchNode().toString();
    }
  }

  public synchronized Expression getExpression2() {
    // Reads back from the real node, so changes made on it after creation show up here.
    if (getRealProgramNode() != null) {
      return new ExpressionImpl(getRealProgramNode().getExpression());
    } else {
      return expression;
    }
  }

  public ExpressionBranchNode getExpressionBranchNode() {
    // The cast expects the stored expression to be an ExpressionImpl, which the constructor and
    // the string setter produce.
    return ((ExpressionImpl) expression).getExpressionBranchNode();
  }
  @Override
  public IfNode createRealNode(RealNodeFactory factory) {
    setRealProgramNode(factory.create(this));
    return getRealProgramNode();
  }

  @Override
  void doVisit(int index, int indent, ProgramNodeVisitor visitor) {
    visitor.visit(this, index, indent);
  }

}
