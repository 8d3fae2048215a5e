/*
 * Wraps a popup node in the program tree, holding its own message and type and mirroring them into
 * a backing real node once one is attached. Reads prefer the real node when present and otherwise
 * fall back to the local fields. Each public setter builds a join point and a closure and passes
 * them to `ProgramUndoRedoAspect.aroundAnnotatedMethod`. The closure reaches a private do-setter,
 * which passes through the aspect again before a static body writes the field and updates the real
 * node. The type is converted in both directions between the URCap enum and `MessageDialogType`,
 * with `MESSAGE` as the fallback.
 */
package com.ur.urcap.domain.program;

import com.ur.swing.dialog.MessageDialogType;
import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;
import com.ur.view.polyscope.interception.ProgramUndoRedoAspect;

import gui.program.IgnoreProgramChanges;
import gui.program.PopupNode;
import gui.program.ThrowIfNonCompoundProgramChanges;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class PopupNodeImpl extends ProgramNodeImpl<PopupNode> implements com.ur.urcap.api.domain.program.nodes.builtin.PopupNode {

  // Static join point descriptors used by the undo/redo aspect woven around the setters
  private static JoinPoint.StaticPart ajc$tjp_0;
  private static JoinPoint.StaticPart ajc$tjp_1;
  private static JoinPoint.StaticPart ajc$tjp_2;
  private static JoinPoint.StaticPart ajc$tjp_3;

  static {
  	// The descriptors must exist before any setter runs, because each setter hands one of them to
  	// `Factory.makeJP`.
  	ajc$preClinit();
  }

  /**
   * Field initializers run first and are then overwritten here. `src` is only read and is not
   * attached as the real node.
   */
  public PopupNodeImpl(PopupNode src) {
  	message = src.getMessage();
  	type = convertToURCapType(src.getType());
  }

  /**
   * Unlike `getMessage`, this always returns the local field, so the two can differ if the real
   * node was changed directly.
   */
  public String getMessageInternal() {
  	return message;
  }
  
  @ThrowIfNonCompoundProgramChanges
  public synchronized com.ur.urcap.api.domain.program.nodes.builtin.PopupNode setMessage(String msg) {
  	// The join point uses `this` as both the executing object and the target, and `msg` as the
  	// only argument.
  	JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, msg);
  	return (com.ur.urcap.api.domain.program.nodes.builtin.PopupNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
  			new PopupNodeImpl$AjcClosure1(new Object[] {this, msg, joinPoint}).linkClosureAndJoinPoint(69648));
  }

  @IgnoreProgramChanges(NonUIThreadOnly = true)
  private com.ur.urcap.api.domain.program.nodes.builtin.PopupNode doSetMessage(String msg) {
  	// A second pass through the aspect, this time under `IgnoreProgramChanges`. `AjcClosure3` runs
  	// the body that actually stores the message.
  	JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this, msg);
  	return (com.ur.urcap.api.domain.program.nodes.builtin.PopupNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
  			new PopupNodeImpl$AjcClosure3(new Object[] {this, msg, joinPoint}).linkClosureAndJoinPoint(69648));
  }
  
  public synchronized String getMessage() {
  	// Once a real node is attached, it is the source of truth for reads.
  	if (getRealProgramNode() != null) {
  		return getRealProgramNode().getMessage();
  	} else {
  		return message;
  	}
  }
  
  public synchronized com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type getType() {
  	if (getRealProgramNode() != null) {
  		// The real node's `MessageDialogType` is mapped back through `convertToURCapType`.
  		return convertToURCapType(getRealProgramNode().getType());
  	} else {
  		return type;
  	}
  }
  
  @ThrowIfNonCompoundProgramChanges
  public synchronized com.ur.urcap.api.domain.program.nodes.builtin.PopupNode setType(com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type type) {
  	JoinPoint joinPoint = Factory.makeJP(ajc$tjp_2, this, this, type);
  	// `AjcClosure5` runs `setType_aroundBody4`, which forwards to `doSetType`.
  	return (com.ur.urcap.api.domain.program.nodes.builtin.PopupNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
  			new PopupNodeImpl$AjcClosure5(new Object[] {this, type, joinPoint}).linkClosureAndJoinPoint(69648));
  }

  @IgnoreProgramChanges(NonUIThreadOnly = true)
  private com.ur.urcap.api.domain.program.nodes.builtin.PopupNode doSetType(com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type type) {
  	JoinPoint joinPoint = Factory.makeJP(ajc$tjp_3, this, this, type);
  	// `AjcClosure7` runs `doSetType_aroundBody6`, where the type field is written.
  	return (com.ur.urcap.api.domain.program.nodes.builtin.PopupNode) ProgramUndoRedoAspect.aspectOf().aroundAnnotatedMethod(
  			new PopupNodeImpl$AjcClosure7(new Object[] {this, type, joinPoint}).linkClosureAndJoinPoint(69648));
  }
  
  public MessageDialogType getDialogType() {
  	// Maps the local field, not the real node's type. For example, `WARNING` becomes
  	// `MessageDialogType.WARNING`, and any other constant falls to `MESSAGE`.
  	switch (type) {
  	case MESSAGE:
  		return MessageDialogType.MESSAGE;
  	case WARNING:
  		return MessageDialogType.WARNING;
  	case ERROR:
  		return MessageDialogType.ERROR;
		default:
			return MessageDialogType.MESSAGE;
  	}
  }
  
  @Override
  public PopupNode createRealNode(RealNodeFactory realNodeFactory) {
  	// After this assignment, `getMessage` and `getType` read from the returned node instead of the
  	// local fields.
  	setRealProgramNode(realNodeFactory.create(this));
  	return getRealProgramNode();
  }
  
  @Override
  void doVisit(int index, int level, ProgramNodeVisitor visitor) {
  	visitor.visit(this, index, level);
  }

  private static com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type convertToURCapType(MessageDialogType msgType) {
  	// This is the reverse of `getDialogType`, so `ERROR` round-trips to `ERROR`, and an unmatched
  	// constant becomes `MESSAGE`.
  	switch (msgType) {
  	case MESSAGE:
  		return com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type.MESSAGE;
  	case WARNING:
  		return com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type.WARNING;
  	case ERROR:
  		return com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type.ERROR;
		default:
			return com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type.MESSAGE;
  	}
  }

  static final com.ur.urcap.api.domain.program.nodes.builtin.PopupNode setMessage_aroundBody0(PopupNodeImpl node,
  		String msg, JoinPoint joinPoint) {
  	// The join point is unused, and calling the do-setter nests its own aspect call inside the
  	// outer one.
  	return node.doSetMessage(msg);
  }

  static final com.ur.urcap.api.domain.program.nodes.builtin.PopupNode doSetMessage_aroundBody2(PopupNodeImpl node,
  		String msg, JoinPoint joinPoint) {
  	// The field is written even when a real node exists, which keeps `getMessageInternal` current.
  	node.message = msg;
  	
  	// Without a real node only the local field changes, and `getMessage` then returns it.
  	if (node.getRealProgramNode() != null) {
  		node.getRealProgramNode().setMessage(msg);
  	}
  	
  	return node;
  }

  static final com.ur.urcap.api.domain.program.nodes.builtin.PopupNode setType_aroundBody4(PopupNodeImpl node,
  		com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type type, JoinPoint joinPoint) {
  	return node.doSetType(type);
  }

  static final com.ur.urcap.api.domain.program.nodes.builtin.PopupNode doSetType_aroundBody6(PopupNodeImpl node,
  		com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type type, JoinPoint joinPoint) {
  	// The field must be assigned before the real node is updated, because `getDialogType` reads
  	// this field.
  	node.type = type;
  	
  	if (node.getRealProgramNode() != null) {
  		// The new type is converted through `getDialogType`, so for example `ERROR` reaches the
  		// real node as `MessageDialogType.ERROR`.
  		node.getRealProgramNode().setType(node.getDialogType());
  	}
  	
  	return node;
  }

  private static void ajc$preClinit() {
  	// Builds one static part per intercepted method, in the order `setMessage`, `doSetMessage`,
  	// `setType`, `doSetType`, matching `ajc$tjp_0` through `ajc$tjp_3` as used by those methods.
  	Factory factory = new Factory("PopupNodeImpl.java", PopupNodeImpl.class);
  	ajc$tjp_0 = factory.makeSJP("method-execution",
  			factory.makeMethodSig("21", "setMessage", "com.ur.urcap.domain.program.PopupNodeImpl",
  			"java.lang.String", "message", "", "com.ur.urcap.api.domain.program.nodes.builtin.PopupNode"), 26);
  	ajc$tjp_1 = factory.makeSJP("method-execution",
  			factory.makeMethodSig("2", "doSetMessage", "com.ur.urcap.domain.program.PopupNodeImpl",
  			"java.lang.String", "message", "", "com.ur.urcap.api.domain.program.nodes.builtin.PopupNode"), 31);
  	ajc$tjp_2 = factory.makeSJP("method-execution",
  			factory.makeMethodSig("21", "setType", "com.ur.urcap.domain.program.PopupNodeImpl",
  			"com.ur.urcap.api.domain.program.nodes.builtin.PopupNode$Type", "type", "",
  			"com.ur.urcap.api.domain.program.nodes.builtin.PopupNode"), 56);
  	ajc$tjp_3 = factory.makeSJP("method-execution",
  			factory.makeMethodSig("2", "doSetType", "com.ur.urcap.domain.program.PopupNodeImpl",
  			"com.ur.urcap.api.domain.program.nodes.builtin.PopupNode$Type", "type", "",
  			"com.ur.urcap.api.domain.program.nodes.builtin.PopupNode"), 61);
  }
  
  /**
   * These defaults are immediately replaced by the constructor, which copies both values from its
   * source node.
   */
  private String message = "";
  private com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type type = com.ur.urcap.api.domain.program.nodes.builtin.PopupNode.Type.MESSAGE;
}
