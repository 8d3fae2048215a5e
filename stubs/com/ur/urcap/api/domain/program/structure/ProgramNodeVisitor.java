// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor: only the members this project uses.
package com.ur.urcap.api.domain.program.structure;

import com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CircleMoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ElseIfNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ElseNode;
import com.ur.urcap.api.domain.program.nodes.builtin.FolderNode;
import com.ur.urcap.api.domain.program.nodes.builtin.ForceNode;
import com.ur.urcap.api.domain.program.nodes.builtin.HaltNode;
import com.ur.urcap.api.domain.program.nodes.builtin.IfNode;
import com.ur.urcap.api.domain.program.nodes.builtin.LoopNode;
import com.ur.urcap.api.domain.program.nodes.builtin.MoveNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PalletNode;
import com.ur.urcap.api.domain.program.nodes.builtin.PopupNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SeekNode;
import com.ur.urcap.api.domain.program.nodes.builtin.SetNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaitNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaypointNode;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;

/**
 * Stand-in: every visit does nothing unless a subclass overrides it.
 */
public abstract class ProgramNodeVisitor {

	public void visit(URCapProgramNode programNode, int index, int depth) {
	}

	public void visit(MoveNode programNode, int index, int depth) {
	}

	public void visit(WaypointNode programNode, int index, int depth) {
	}

	public void visit(WaitNode programNode, int index, int depth) {
	}

	public void visit(SetNode programNode, int index, int depth) {
	}

	public void visit(PopupNode programNode, int index, int depth) {
	}

	public void visit(HaltNode programNode, int index, int depth) {
	}

	public void visit(CommentNode programNode, int index, int depth) {
	}

	public void visit(FolderNode programNode, int index, int depth) {
	}

	public void visit(LoopNode programNode, int index, int depth) {
	}

	public void visit(AssignmentNode programNode, int index, int depth) {
	}

	public void visit(IfNode programNode, int index, int depth) {
	}

	public void visit(ElseIfNode programNode, int index, int depth) {
	}

	public void visit(ElseNode programNode, int index, int depth) {
	}

	public void visit(CircleMoveNode programNode, int index, int depth) {
	}

	public void visit(PalletNode programNode, int index, int depth) {
	}

	public void visit(SeekNode programNode, int index, int depth) {
	}

	public void visit(ForceNode programNode, int index, int depth) {
	}
}
