/*
 * Maps each API node wrapper to the runtime node it should create. A wrapper's createRealNode
 * calls factory.create(this), and Java picks the overload from the static type of this. For
 * example, CommentNodeImpl reaches create(CommentNodeImpl).
 */
package com.ur.urcap.domain.program;

import gui.program.AssignmentNode;
import gui.program.CircleMoveNode;
import gui.program.CommentNode;
import gui.program.ContributableProgramNode;
import gui.program.FolderNode;
import gui.program.ForceNode;
import gui.program.HaltNode;
import gui.program.IfNode;
import gui.program.LoopNode;
import gui.program.MoveNode;
import gui.program.PalletNode;
import gui.program.PopupNode;
import gui.program.SetNode;
import gui.program.StackNode;
import gui.program.WaitNode;
import gui.program.WaypointNode;

/**
 * Builds the runtime program node for an API node wrapper, one overload per wrapper type.
 */
public interface RealNodeFactory {

	ContributableProgramNode create(URCapProgramNodeImpl urcapProgramNode);

	MoveNode create(MoveNodeImpl moveNode);

	WaypointNode create(WaypointNodeImpl waypointNode);

	WaitNode create(WaitNodeImpl waitNode);

	SetNode create(SetNodeImpl setNode);

	PopupNode create(PopupNodeImpl popupNode);

	HaltNode create(HaltNodeImpl haltNode);

	CommentNode create(CommentNodeImpl commentNode);

	FolderNode create(FolderNodeImpl folderNode);

	LoopNode create(LoopNodeImpl loopNode);

	AssignmentNode create(AssignmentNodeImpl assignmentNode);

	IfNode create(IfNodeImpl ifNode);

	CircleMoveNode create(CircleMoveNodeImpl circleMoveNode);

	/**
	 * The If, Else-If and Else wrappers all produce an IfNode. This mirrors the wrapper factory,
	 * which tells them apart only by the node's type.
	 */
	IfNode create(ElseIfNodeImpl elseIfNode);

	IfNode create(ElseNodeImpl elseNode);

	PalletNode create(PalletNodeImpl palletNode);

	/**
	 * A seek wrapper maps to a StackNode.
	 */
	StackNode create(SeekNodeImpl seekNode);

	ForceNode create(ForceNodeImpl forceNode);
}
