/*
 * Maps each program node contribution to a TreeNode handle that lets its children be built and
 * inspected. getRootTreeNode first searches the live program from DashBoard.getProgram() for the
 * node that carries the contribution. If the search finds it, a cached TreeNodeImpl is rebound to
 * that node. If not, a temporary tree is created and kept in subTrees until createSubTree or
 * getProgramNodesAndCreateSubTree binds it to a real node and drops it. Both maps are shared by
 * all methods, but only getRootTreeNode holds this object's lock.
 */
package com.ur.urcap.domain.program;

import com.ur.domain.services.NamingService;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.view.polyscope.module.urcaps.ExceptionHandling;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.commandpanels.ControlProgramTreeStructure;
import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;
import gui.program.ProgramNode;
import gui.program.services.ProgramReferenceService;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProgramModelImpl implements ProgramModel {

	private final ProgramNodeFactory programNodeFactory;
	private final RealNodeFactory realNodeFactory;
	private final NullObjectProgramNodeFactoryImpl nullObjectProgramNodeFactory;
	private ProgramNodeWrapperFactory programNodeWrapperFactory;

	/**
	 * Temporary trees for contributions not yet found in the program. Insertion order is kept, so
	 * getLastEntryInSubTree returns the most recently created tree.
	 */
	private final LinkedHashMap<ProgramNodeContribution, TreeNode> subTrees = new LinkedHashMap<ProgramNodeContribution, TreeNode>();
	/**
	 * Every handle handed out, keyed by contribution, whether it began as a temporary tree or an
	 * in-tree one. Nothing here removes entries, so a contribution keeps getting the same TreeNode
	 * object after its temporary tree leaves subTrees.
	 */
	private final LinkedHashMap<ProgramNodeContribution, TreeNode> cachedRootTreeNodes = new LinkedHashMap<ProgramNodeContribution, TreeNode>();

	private final SubTreeInsertionRules subTreeInsertionRules;
	private final SubTreeRemovalRules subTreeRemovalRules;
	private final NamingService namingService;
	private final ProgramReferenceService programReferenceService;
	private final ControlProgramTreeStructure controlProgramTreeStructure;
	private final ExceptionHandling exceptionHandling;
	private ProgramNodeAddedVisitor programNodeAddedVisitor;

	@Inject
	public ProgramModelImpl(SubTreeInsertionRules subTreeInsertionRules, SubTreeRemovalRules subTreeRemovalRules,
			ProgramNodeFactory programNodeFactory, RealNodeFactory realNodeFactory,
			NullObjectProgramNodeFactoryImpl nullObjectProgramNodeFactory,
			ProgramNodeWrapperFactory programNodeWrapperFactory, NamingService namingService,
			ProgramReferenceService programReferenceService, ControlProgramTreeStructure controlProgramTreeStructure,
			ExceptionHandling exceptionHandling, ProgramNodeAddedVisitor programNodeAddedVisitor) {
		this.subTreeInsertionRules = subTreeInsertionRules;
		this.subTreeRemovalRules = subTreeRemovalRules;
		this.programNodeFactory = programNodeFactory;
		this.realNodeFactory = realNodeFactory;
		this.nullObjectProgramNodeFactory = nullObjectProgramNodeFactory;
		this.programNodeWrapperFactory = programNodeWrapperFactory;
		this.namingService = namingService;
		this.programReferenceService = programReferenceService;
		this.controlProgramTreeStructure = controlProgramTreeStructure;
		this.exceptionHandling = exceptionHandling;
		this.programNodeAddedVisitor = programNodeAddedVisitor;
	}

	public ProgramNodeFactory getProgramNodeFactory() {
		return programNodeFactory;
	}

	/**
	 * Searches the whole program on every call, so the same contribution can get a temporary tree
	 * before insertion and the bound handle afterwards.
	 */
	public synchronized TreeNode getRootTreeNode(ProgramNodeContribution root) {
		ContributableProgramNode nodeInTree = getNodeInTree(root);
		return nodeInTree == null ? rootNotInTree(root) : rootInTree(nodeInTree, root);
	}

	/**
	 * Rebinds the cached handle to the found node on every call, so a handle from an earlier call
	 * follows the node currently in the program.
	 */
	private TreeNode rootInTree(ContributableProgramNode nodeInTree, ProgramNodeContribution root) {
		TreeNodeImpl treeNode = (TreeNodeImpl) cachedRootTreeNodes.get(root);
		if(treeNode == null){
			treeNode = createTreeNode();
			cachedRootTreeNodes.put(root, treeNode);
		}
		treeNode.setRoot(nodeInTree);
		return treeNode;
	}

	/**
	 * Only temporary trees are searched; a null argument or an empty subTrees gives false.
	 */
	public boolean isInRootNodeSubtree(TreeNode nodeToFind){
		if(nodeToFind == null){
			return false;
		}
		for(TreeNode node : subTrees.values()){
			if(isInSubtree(node, nodeToFind)){
				return true;
			}
		}
		return false;
	}

	/**
	 * values() is a live view of subTrees, so later creations and removals show through it.
	 */
	public Collection<TreeNode> getTemporaryTreeNodes() {
		return subTrees.values();
	}

	/**
	 * Depth-first search from node, matching either the same object or a different wrapper around
	 * the same real node.
	 */
	private static boolean isInSubtree(TreeNode node, TreeNode nodeToFind ){
		if(node == null){
			return false;
		}
		if(node == nodeToFind){
			return true;
		}


		// Two TreeNodeImpl wrappers can share one real node, so the real nodes are compared too;
		// requiring a non-null real node keeps two unbound wrappers from matching each other.
		if(node instanceof TreeNodeImpl && nodeToFind instanceof TreeNodeImpl){
			ProgramNode realNode = ((TreeNodeImpl)node).getRealNode();
			ProgramNode realNodeToFind = ((TreeNodeImpl)nodeToFind).getRealNode();
			if(realNode != null && realNode == realNodeToFind){
				return true;
			}
		}

		for(TreeNode currentSubNode : node.getChildren()){
			if(isInSubtree(currentSubNode, nodeToFind)){
				return true;
			}
		}
		return false;
	}

	/**
	 * Creates the tree only once per contribution and registers it in both maps, so repeated calls
	 * before insertion return the same object.
	 */
	private TreeNode rootNotInTree(ProgramNodeContribution root) {
		if (!subTrees.containsKey(root)) {
			TreeNodeImpl treeNode = createTreeNode();
			subTrees.put(root, treeNode);
			cachedRootTreeNodes.put(root, treeNode);
		}
		return subTrees.get(root);
	}

	private TreeNodeImpl createTreeNode() {
		return new TreeNodeImpl(subTreeInsertionRules, subTreeRemovalRules, realNodeFactory,
				nullObjectProgramNodeFactory, programNodeWrapperFactory, namingService,
				programReferenceService, controlProgramTreeStructure, exceptionHandling, programNodeAddedVisitor, this);
	}

	/**
	 * Only the descendants of the program root are tested, never the root itself.
	 */
	private ContributableProgramNode getNodeInTree(ProgramNodeContribution nodeToFind) {
		return traverseChild(DashBoard.getProgram(), nodeToFind);
	}

	/**
	 * Pre-order depth-first search that returns the first match. A null start gives null, and
	 * children that are not ProgramNode are tested but not descended into.
	 */
	private ContributableProgramNode traverseChild(ProgramNode child, ProgramNodeContribution nodeToFind) {
		if (child != null) {
			Enumeration children = child.children();
			while (children.hasMoreElements()) {
				Object node = children.nextElement();
				if (isCorrectNode(nodeToFind, node)) {
					return (ContributableProgramNode) node;
				}
				if (node instanceof ProgramNode) {
					ContributableProgramNode result = traverseChild((ProgramNode) node, nodeToFind);
					if(result != null){
						return result;
					}
				}
			}
		}
		return null;
	}

	/**
	 * A node matches only if it is a ContributableProgramNode whose contribution is a
	 * URCapContribution with a backend equal to nodeToFind.
	 */
	private boolean isCorrectNode(ProgramNodeContribution nodeToFind, Object node) {
		if (node instanceof ContributableProgramNode && ((ContributableProgramNode) node).getContribution() instanceof URCapContribution &&
			    ((URCapContribution) ((ContributableProgramNode) node).getContribution()).getNodeBackend().equals(nodeToFind)) {
				return true;
			}
		return false;
	}

	/**
	 * Binds a waiting temporary tree for this node's contribution to the real node, then drops it
	 * from subTrees; cachedRootTreeNodes still holds it for rootInTree. A contribution that is not
	 * a URCapContribution throws ClassCastException.
	 */
	public void createSubTree(final ContributableProgramNode rootTreeNode) {
		ProgramNodeContribution nodeBackend = ((URCapContribution) rootTreeNode.getContribution()).getNodeBackend();
		TreeNode root = subTrees.get(nodeBackend);
		if (root != null) {
			((TreeNodeImpl) root).setRoot(rootTreeNode);
		}
		removeSubTree(rootTreeNode);
	}

	public void removeSubTree(final ContributableProgramNode rootTreeNode) {
		ProgramNodeContribution nodeBackend = ((URCapContribution) rootTreeNode.getContribution()).getNodeBackend();
		subTrees.remove(nodeBackend);
	}

	/**
	 * Uses the most recently created temporary tree, not the one keyed by rootTreeNode's
	 * contribution. For trees created for A and then B, B's direct children are unwrapped to real
	 * nodes and B is bound to rootTreeNode. An empty subTrees returns an empty list and changes
	 * nothing.
	 */
	public Collection<ProgramNode> getProgramNodesAndCreateSubTree(ContributableProgramNode rootTreeNode) {
		List<ProgramNode> programNodes = new ArrayList<ProgramNode>();
		if (subTrees.size() == 0){
			return programNodes;
		}
		Entry<ProgramNodeContribution, TreeNode> lastEntry = getLastEntryInSubTree();
		TreeNode root = lastEntry.getValue();
		for (TreeNode node : root.getChildren()) {
			programNodes.add(((ProgramNodeImpl)node.getProgramNode()).getRealProgramNode());
		}
		createSubTreeForLastAddedProgramNodes(rootTreeNode, lastEntry);
		return programNodes;
	}

	private void createSubTreeForLastAddedProgramNodes(final ContributableProgramNode rootTreeNode,
													   Entry<ProgramNodeContribution, TreeNode> lastEntry) {
		TreeNode root = lastEntry.getValue();
		if (root != null) {
			((TreeNodeImpl) root).setRoot(rootTreeNode);
		}
		subTrees.remove(lastEntry.getKey());
	}

	/**
	 * Walks the whole entry set to reach the last entry. subTrees must be non-empty, since the
	 * first next() on an empty map throws NoSuchElementException.
	 */
	private Entry<ProgramNodeContribution, TreeNode> getLastEntryInSubTree() {
		Iterator<Entry<ProgramNodeContribution, TreeNode>> iterator = subTrees.entrySet().iterator();
		// A second iterator only seeds the variable; the loop below overwrites it.
		Entry<ProgramNodeContribution, TreeNode> lastEntry = subTrees.entrySet().iterator().next();
		while (iterator.hasNext()){
			lastEntry = iterator.next();
		}
		return lastEntry;
	}
}
