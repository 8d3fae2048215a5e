package com.ur.urcap.domain.program;

import com.ur.urcap.api.domain.program.structure.ProgramNodeVisitor;

import gui.program.ProgramNode;

/**
 * API wrapper around a real program node of type T. The real node may be null until it is created
 * or set.
 */
public abstract class ProgramNodeImpl<T extends ProgramNode> implements com.ur.urcap.api.domain.program.nodes.ProgramNode {
	private T realNode;

	public T getRealProgramNode() {
		return realNode;
	}

	public void setRealProgramNode(T node) {
		this.realNode = node;
	}

	/**
	 * Returns the existing real node if one is set. createNode itself does not store what
	 * createRealNode returns. It holds this node's lock, as the nodes' setConfig does, so a config
	 * set meanwhile reaches the new real node.
	 */
	public synchronized T createNode(RealNodeFactory realNodeFactory) {
		if (getRealProgramNode() != null) {
			return getRealProgramNode();
		}

		return createRealNode(realNodeFactory);
	}

	public abstract T createRealNode(RealNodeFactory realNodeFactory);

	abstract void doVisit(int index, int depth, ProgramNodeVisitor visitor);

	@Override
	public String toString() {
		// With no real node yet, toString returns an empty string.
		if (getRealProgramNode() == null) {
			return "";
		} else {
			return getRealProgramNode().toString();
		}
	}
}
