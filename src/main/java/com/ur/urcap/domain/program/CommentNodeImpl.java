package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.CommentNode;

public class CommentNodeImpl extends ProgramNodeImpl<CommentNode> implements com.ur.urcap.api.domain.program.nodes.builtin.CommentNode {

  /**
   * Taken from the given node, and copied onto the real node when it is created.
   */
  private final String commentString;

  public CommentNodeImpl(CommentNode commentNode) {
    this.commentString = commentNode.getCommentString();
  }

  /**
   * Once a real node exists, its comment takes precedence over the local field.
   */
  public String getCommentString() {
    if (getRealProgramNode() != null) {
      return getRealProgramNode().getCommentString();
    }
    return commentString;
  }

  @Override
  public CommentNode createRealNode(RealNodeFactory factory) {
    // The factory-built node is stored first, and the return value is read back from that stored
    // field.
    setRealProgramNode(factory.create(this));
    return getRealProgramNode();
  }

  @Override
  void doVisit(int index, int indent, ProgramNodeVisitor visitor) {
    visitor.visit(this, index, indent);
  }

}
