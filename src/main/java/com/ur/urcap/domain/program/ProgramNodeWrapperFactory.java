/*
 * Declares one create overload per GUI program node class, each giving the API view of that node;
 * ProgramModelImpl passes an instance into every TreeNodeImpl it creates. Java chooses the
 * overload from the argument's static type at compile time. A node held as gui.program.ProgramNode
 * therefore reaches the general overload even when its runtime class has its own overload. If,
 * special sequence, circle move and general nodes return only the base API ProgramNode type.
 */
package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.FolderNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ForceNode;
import com.ur.urcap.api.domain.program.nodes.builtin.HaltNode;
import com.ur.urcap.api.domain.program.nodes.builtin.LoopNode;
import com.ur.urcap.api.domain.program.nodes.builtin.MoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PalletNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PopupNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SeekNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SetNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaitNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

import gui.program.CircleMoveNode;
import gui.program.ContributableProgramNode;
import gui.program.IfNode;
import gui.program.SpecialSequenceNode;
import gui.program.StackNode;

public interface ProgramNodeWrapperFactory {

	URCapProgramNode create(ContributableProgramNode programNode);

	MoveNode create(gui.program.MoveNode programNode);

	WaypointNode create(gui.program.WaypointNode waypointNode);

	CommentNode create(gui.program.CommentNode commentNode);

	WaitNode create(gui.program.WaitNode waitNode);

	SetNode create(gui.program.SetNode setNode);

	PopupNode create(gui.program.PopupNode popupNode);

	HaltNode create(gui.program.HaltNode haltNode);

	FolderNode create(gui.program.FolderNode folderNode);

	LoopNode create(gui.program.LoopNode loopNode);

	AssignmentNode create(gui.program.AssignmentNode assignmentNode);

	com.ur.urcap.api.domain.program.nodes.ProgramNode create(IfNode ifNode);

	PalletNode create(gui.program.PalletNode palletNode);

	ForceNode create(gui.program.ForceNode forceNode);

	/**
	 * A GUI StackNode is the one exposed as the API SeekNode.
	 */
	SeekNode create(StackNode stackNode);

	com.ur.urcap.api.domain.program.nodes.ProgramNode create(SpecialSequenceNode currentNode);

	com.ur.urcap.api.domain.program.nodes.ProgramNode create(CircleMoveNode currentNode);

	/**
	 * Catch-all for any node whose static type matches none of the overloads above.
	 */
	com.ur.urcap.api.domain.program.nodes.ProgramNode create(gui.program.ProgramNode programNode);

}
