package com.ur.urcap.domain.program;

import com.ur.domain.services.NamingService;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;

import gui.commandpanels.ControlProgramTreeStructure;
import gui.program.ContributableProgramNode;
import gui.program.ProgramNode;
import gui.program.services.ProgramReferenceService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.List;

/**
 * A plug-in's handle on one node of its subtree. Children are added, inserted and removed under the
 * insertion and removal rules. A root whose contribution is not yet in the program has no real
 * node: its children are kept under a null-object root until setRoot puts them under the real
 * node.
 */
public class TreeNodeImpl implements TreeNode {

	private final SubTreeInsertionRules subTreeInsertionRules;
	private final SubTreeRemovalRules subTreeRemovalRules;
	private final RealNodeFactory realNodeFactory;
	private final NullObjectProgramNodeFactoryImpl nullObjectProgramNodeFactory;
	private final ProgramNodeWrapperFactory programNodeWrapperFactory;
	private final NamingService namingService;
	private final ProgramReferenceService programReferenceService;
	private final ControlProgramTreeStructure controlProgramTreeStructure;
	private final ExceptionHandling exceptionHandling;
	private final ProgramNodeAddedVisitor programNodeAddedVisitor;
	private final ProgramModelImpl programModel;

	/**
	 * The real node this tree node stands for. It is null only for a root not yet in the program.
	 */
	private ProgramNode realNode;
	/**
	 * The API node of the real node; null while there is no real node.
	 */
	private com.ur.urcap.api.domain.program.nodes.ProgramNode programNode;
	/**
	 * Holds the children, in order, while there is no real node, and is the parent the insertion
	 * rules see meanwhile. Made on first use; setRoot moves its children under the real node.
	 */
	private ProgramNode nullObjectRoot;

	public TreeNodeImpl(SubTreeInsertionRules subTreeInsertionRules, SubTreeRemovalRules subTreeRemovalRules,
			RealNodeFactory realNodeFactory, NullObjectProgramNodeFactoryImpl nullObjectProgramNodeFactory,
			ProgramNodeWrapperFactory programNodeWrapperFactory, NamingService namingService,
			ProgramReferenceService programReferenceService, ControlProgramTreeStructure controlProgramTreeStructure,
			ExceptionHandling exceptionHandling, ProgramNodeAddedVisitor programNodeAddedVisitor, ProgramModelImpl programModel) {
		this.subTreeInsertionRules = subTreeInsertionRules;
		this.subTreeRemovalRules = subTreeRemovalRules;
		this.realNodeFactory = realNodeFactory;
		this.nullObjectProgramNodeFactory = nullObjectProgramNodeFactory;
		this.programNodeWrapperFactory = programNodeWrapperFactory;
		this.namingService = namingService;
		this.programReferenceService = programReferenceService;
		this.controlProgramTreeStructure = controlProgramTreeStructure;
		this.exceptionHandling = exceptionHandling;
		this.programNodeAddedVisitor = programNodeAddedVisitor;
		this.programModel = programModel;
	}

	/**
	 * A tree node for a child, sharing this node's services.
	 */
	private TreeNodeImpl createChild(ProgramNode realChild, com.ur.urcap.api.domain.program.nodes.ProgramNode programChild) {
		TreeNodeImpl child = new TreeNodeImpl(subTreeInsertionRules, subTreeRemovalRules, realNodeFactory,
				nullObjectProgramNodeFactory, programNodeWrapperFactory, namingService, programReferenceService,
				controlProgramTreeStructure, exceptionHandling, programNodeAddedVisitor, programModel);
		child.realNode = realChild;
		child.programNode = programChild;
		return child;
	}

	/**
	 * Points this tree node at the given node. Children added while there was no real node are
	 * moved under it in their order, and the added-node visitor runs on them now that they are in
	 * the program.
	 */
	public void setRoot(ContributableProgramNode root) {
		realNode = root;
		programNode = programNodeWrapperFactory.create(root);
		if (nullObjectRoot != null) {
			List<TreeNode> keptChildren = getChildren(nullObjectRoot);
			nullObjectRoot = null;
			for (TreeNode child : keptChildren) {
				root.add(((TreeNodeImpl) child).getRealNode());
				visitAdded((TreeNodeImpl) child);
			}
		}
	}

	public ProgramNode getRealNode() {
		return realNode;
	}

	@Override
	public com.ur.urcap.api.domain.program.nodes.ProgramNode getProgramNode() {
		return programNode;
	}

	/**
	 * The children are wrapped anew on every call; a child with no API wrapper, such as a
	 * placeholder, is left out.
	 */
	@Override
	public List<TreeNode> getChildren() {
		return getChildren(getContainer());
	}

	private List<TreeNode> getChildren(ProgramNode container) {
		List<TreeNode> children = new ArrayList<TreeNode>();
		Enumeration realChildren = container.children();
		while (realChildren.hasMoreElements()) {
			Object realChild = realChildren.nextElement();
			if (realChild instanceof ProgramNode) {
				com.ur.urcap.api.domain.program.nodes.ProgramNode programChild = programNodeWrapperFactory.create((ProgramNode) realChild);
				if (programChild != null) {
					children.add(createChild((ProgramNode) realChild, programChild));
				}
			}
		}
		return children;
	}

	@Override
	public TreeNode addChild(com.ur.urcap.api.domain.program.nodes.ProgramNode programNode) throws TreeStructureException {
		return insertChild(getContainer().getChildCount(), programNode);
	}

	@Override
	public TreeNode insertChildBefore(TreeNode existingChild, com.ur.urcap.api.domain.program.nodes.ProgramNode programNode) throws TreeStructureException {
		return insertChild(getExistingChildIndex(existingChild), programNode);
	}

	@Override
	public TreeNode insertChildAfter(TreeNode existingChild, com.ur.urcap.api.domain.program.nodes.ProgramNode programNode) throws TreeStructureException {
		return insertChild(getExistingChildIndex(existingChild) + 1, programNode);
	}

	/**
	 * The removal rules decide first. The removed node no longer owns any references.
	 */
	@Override
	public void removeChild(TreeNode child) throws TreeStructureException {
		int index = getExistingChildIndex(child);
		subTreeRemovalRules.canRemoveEx(((TreeNodeImpl) child).getRealNode());
		removeChildAt(index);
	}

	/**
	 * Removes every child without asking the removal rules, as when an unfinished subtree is
	 * discarded.
	 */
	public void removeAllChildren() {
		for (int index = getContainer().getChildCount() - 1; index >= 0; index--) {
			removeChildAt(index);
		}
	}

	private void removeChildAt(int index) {
		ProgramNode container = getContainer();
		ProgramNode realChild = (ProgramNode) container.getChildAt(index);
		container.remove(index);
		programReferenceService.setOwnedReferences(realChild, Collections.<Object>emptyList());
	}

	/**
	 * The API node's real node is created (or the existing one reused) and checked against the
	 * insertion rules before it is placed. Inside a subtree not yet in the program the added-node
	 * visitor waits for setRoot; elsewhere it runs at once.
	 */
	private TreeNode insertChild(int index, com.ur.urcap.api.domain.program.nodes.ProgramNode programChild) throws TreeStructureException {
		// Only ProgramNodeImpl nodes are accepted; any other implementation throws
		// ClassCastException.
		ProgramNode realChild = ((ProgramNodeImpl<?>) programChild).createNode(realNodeFactory);
		ProgramNode container = getContainer();
		subTreeInsertionRules.canInsertEx(realChild, container, index);
		container.insert(realChild, index);
		TreeNodeImpl child = createChild(realChild, programChild);
		if (!programModel.isInRootNodeSubtree(this)) {
			visitAdded(child);
		}
		return child;
	}

	/**
	 * The real node, or while there is none, the null-object root.
	 */
	private ProgramNode getContainer() {
		if (realNode != null) {
			return realNode;
		}
		if (nullObjectRoot == null) {
			nullObjectRoot = nullObjectProgramNodeFactory.create((URCapProgramNodeImpl) null);
		}
		return nullObjectRoot;
	}

	/**
	 * A child is found by its real node, so any tree node wrapping the same real node will do.
	 */
	private int getExistingChildIndex(TreeNode child) throws TreeStructureException {
		if (child instanceof TreeNodeImpl) {
			ProgramNode realChild = ((TreeNodeImpl) child).getRealNode();
			ProgramNode container = getContainer();
			if (realChild != null && realChild.getParent() == container) {
				return container.getIndex(realChild);
			}
		}
		throw new TreeStructureException("The given tree node is not a child of this tree node");
	}

	/**
	 * Runs the added-node visitor on the added node and then on every node below it, depth first.
	 */
	private void visitAdded(TreeNodeImpl added) {
		visitSubtree(added, 0, 0);
	}

	private int visitSubtree(TreeNodeImpl node, int index, int depth) {
		((ProgramNodeImpl<?>) node.getProgramNode()).doVisit(index, depth, programNodeAddedVisitor);
		int nextIndex = index + 1;
		for (TreeNode child : node.getChildren()) {
			nextIndex = visitSubtree((TreeNodeImpl) child, nextIndex, depth + 1);
		}
		return nextIndex;
	}
}
