/*
 * Tests the TreeNode API that a plugin uses to edit the children of its own node. A sample node is
 * put in the program through SampleNodes, and its root TreeNode comes from the ProgramModel.
 * Changes made through that TreeNode are compared with the children of the real node. The tests
 * cover adding, inserting and removing, children added before the node enters the program, and the
 * structure rules that refuse with TreeStructureException. The sample nodes are removed after
 * every test.
 */
package com.ur.urcap.domain.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.builtin.CommentNode;
import com.ur.urcap.api.domain.program.nodes.builtin.FolderNode;
import com.ur.urcap.api.domain.program.nodes.builtin.WaitNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.program.structure.TreeStructureException;

import gui.program.ContributableProgramNode;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ProgramTreeTest {

	private final SampleNodes nodes = new SampleNodes();
	private ProgramModel programModel;
	private ProgramNodeFactory factory;

	@Before
	public void reachTheProgramModel() throws Exception {
		// The model and its node factory are looked up through TestHost before each test.
		programModel = TestHost.get(ProgramModel.class);
		factory = programModel.getProgramNodeFactory();
	}

	@After
	public void removeNodes() {
		nodes.removeAll();
	}

	@Test
	public void aPluginReadsAddsInsertsAndRemovesChildrenOfItsOwnNode() throws Exception {
		ContributableProgramNode node = nodes.insert(SampleNodes.SWING);
		TreeNode root = programModel.getRootTreeNode(SampleNodes.backend(node));

		// Worked order: the folder alone; the comment before it gives comment, folder; the wait
		// after the folder gives three; the halt at the end gives four. Removing the comment and
		// then index 2, the halt, leaves folder, wait.
		TreeNode folder = root.addChild(factory.createFolderNode().setName("Parts"));
		TreeNode comment = root.insertChildBefore(folder, factory.createCommentNode());
		TreeNode wait = root.insertChildAfter(folder, factory.createWaitNode());
		root.addChild(factory.createHaltNode());
		root.removeChild(comment);
		root.removeChild(root.getChildren().get(2));

		assertEquals(2, node.getChildCount());
		// Each API child maps to the real child at the same index, reached through
		// ProgramNodeImpl.getRealProgramNode.
		assertSame(((ProgramNodeImpl<?>) folder.getProgramNode()).getRealProgramNode(), node.getChildAt(0));
		assertSame(((ProgramNodeImpl<?>) wait.getProgramNode()).getRealProgramNode(), node.getChildAt(1));
		List<TreeNode> children = root.getChildren();
		assertEquals(2, children.size());
		assertEquals("Parts", ((FolderNode) children.get(0).getProgramNode()).getName());
		assertTrue(children.get(1).getProgramNode() instanceof WaitNode);
		// the same root is handed out again, and children read anew are found by their real node
		assertSame(root, programModel.getRootTreeNode(SampleNodes.backend(node)));
		// insertChildAfter accepts a TreeNode from an earlier getChildren call, and the comment
		// lands third.
		root.insertChildAfter(children.get(1), factory.createCommentNode());
		assertTrue(root.getChildren().get(2).getProgramNode() instanceof CommentNode);
	}

	@Test
	public void childrenAddedBeforeTheNodeIsInTheProgramMoveUnderItWhenItIs() throws Exception {
		// The node is created but not inserted, so a child added through its root TreeNode shows
		// in the tree only, not under the real node.
		ContributableProgramNode node = nodes.create(SampleNodes.SWING);
		TreeNode early = programModel.getRootTreeNode(SampleNodes.backend(node));
		early.addChild(factory.createCommentNode());
		assertEquals(1, early.getChildren().size());
		assertEquals(0, node.getChildCount());

		// After insertion, the same root is handed out and the pending comment appears as the real
		// node's child. Later adds reach the real node directly.
		nodes.insert(node);
		assertSame(early, programModel.getRootTreeNode(SampleNodes.backend(node)));
		assertEquals(1, node.getChildCount());
		assertTrue(node.getChildAt(0) instanceof gui.program.CommentNode);
		early.addChild(factory.createWaitNode());
		assertEquals(2, node.getChildCount());
		((ProgramModelImpl) programModel).removeSubTree(node);
	}

	@Test
	public void theInsertionAndRemovalRulesRefuseWithATreeStructureException() throws Exception {
		// The HTML sample node is a leaf that refuses children, while the Swing sample node takes
		// them.
		TreeNode leaf = programModel.getRootTreeNode(SampleNodes.backend(nodes.insert(SampleNodes.HTML)));
		ContributableProgramNode node = nodes.insert(SampleNodes.SWING);
		TreeNode root = programModel.getRootTreeNode(SampleNodes.backend(node));

		refused(leaf, null, factory.createCommentNode(), "cannot have children");
		TreeNode comment = root.addChild(factory.createCommentNode());
		// An Else after a comment is refused, and so is an Else-If after an Else. An Else-If
		// placed right after the If is accepted.
		refused(root, comment, factory.createElseNode(), "must follow an If or Else-If node");
		TreeNode ifNode = root.addChild(factory.createIfNode());
		TreeNode elseNode = root.addChild(factory.createElseNode());
		refused(root, elseNode, factory.createElseIfNode(), "must follow an If or Else-If node");
		root.insertChildAfter(ifNode, factory.createElseIfNode());
		// Inserting into the leaf after a node that belongs to root fails with the not-a-child
		// message rather than the no-children one.
		refused(leaf, comment, factory.createCommentNode(), "not a child");
		try {
			root.removeChild(ifNode);
			fail("an If followed by its Else-If was removed");
		} catch (TreeStructureException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("followed by Else-If or Else"));
		}
		// root holds comment, If, Else-If and Else; the Else follows nothing that depends on it,
		// so it can be removed.
		assertEquals(4, node.getChildCount());
		root.removeChild(elseNode);
		assertEquals(3, node.getChildCount());
	}

	/**
	 * Tries one insertion: addChild when after is null, insertChildAfter otherwise. It passes only
	 * if TreeStructureException is thrown with a message containing the given text. The
	 * AssertionError from fail is not caught, so a successful insert fails the test.
	 */
	private static void refused(TreeNode parent, TreeNode after, com.ur.urcap.api.domain.program.nodes.ProgramNode child,
			String message) {
		try {
			if (after == null) {
				parent.addChild(child);
			} else {
				parent.insertChildAfter(after, child);
			}
			fail("inserted although the rules refuse: " + message);
		} catch (TreeStructureException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}
}
