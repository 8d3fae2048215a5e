/*
 * Tests the remaining built-in nodes. Each node is created through the fixture's node factory,
 * configured through its setters or its config factory, and added under root in a nested tree of
 * loop, if and folder. Each is then checked through real(...) for what the program node holds. One
 * test also pins how a loop counter config uses its error handler and shares its count variable.
 * Another shows that setters called after insertion still reach the real nodes.
 */
package com.ur.urcap.domain.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.swing.dialog.MessageDialogType;
import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.*;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.loopnode.*;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.value.expression.Expression;
import com.ur.urcap.api.domain.variable.GlobalVariable;
import com.ur.urcap.domain.variable.AbstractVariable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class OtherBuiltinNodesTest extends BuiltinNodesFixture {

	/**
	 * Builds an Expression from one piece of text; the assertions below expect its toString to
	 * give that text back.
	 */
	private Expression expression(String text) throws Exception {
		return values.createExpressionBuilder().append(text).build();
	}

	@Test
	public void theOtherBuiltInNodesAreConfiguredAndBuiltUnderThePluginNode() throws Exception {
		LoopNode loop = nodes.createLoopNode();
		// The count of 3 needs no correction, so the null error handler is never consulted and the
		// real loop reads 3.
		loop.setConfig(loop.getConfigFactory().createCounterConfig(3, null));
		TreeNode loopTree = root.addChild(loop);
		IfNode ifNode = nodes.createIfNode();
		// If and Else-If take plain strings in this test and built Expressions in the third one;
		// both read back through toString.
		ifNode.setExpression("a == 1");
		TreeNode ifTree = loopTree.addChild(ifNode);
		ElseIfNode elseIf = nodes.createElseIfNode();
		elseIf.setExpression("b");
		// The Else-If and Else must follow the If, so they are added after it under the same loop.
		loopTree.addChild(elseIf);
		loopTree.addChild(nodes.createElseNode());
		FolderNode folder = nodes.createFolderNode();
		folder.setName("Steps");
		TreeNode folderTree = ifTree.addChild(folder);
		AssignmentNode assignment = nodes.createAssignmentNode();
		// The assignment's target is a new global variable, and the real assignment node must hold
		// that variable's real variable.
		GlobalVariable counter = api.getVariableModel().getVariableFactory().createGlobalVariable("counter");
		assignment.setConfig(assignment.getConfigFactory().createExpressionConfig(counter, expression("counter + 1")));
		PopupNode popup = nodes.createPopupNode();
		popup.setMessage("Done");
		popup.setType(PopupNode.Type.WARNING);
		// Nodes without settings are added as created; all land in the folder in this order.
		for (ProgramNode each : new ProgramNode[] { assignment, popup, nodes.createCommentNode(), nodes.createHaltNode(),
				nodes.createCircleMoveNode(), nodes.createPalletNode(), nodes.createSeekNode(), nodes.createForceNode() }) {
			folderTree.addChild(each);
		}

		gui.program.LoopNode realLoop = real(loop);
		assertEquals(3, realLoop.getCount());
		gui.program.IfNode realIf = real(ifNode);
		assertEquals("a == 1", realIf.getExpression().toString());
		gui.program.IfNode realElseIf = real(elseIf);
		assertEquals(gui.program.IfNode.Type.ELSE_IF, realElseIf.getType());
		assertEquals("b", realElseIf.getExpression().toString());
		gui.program.FolderNode realFolder = real(folder);
		assertEquals("Steps", realFolder.getName());
		gui.program.AssignmentNode realAssignment = real(assignment);
		assertSame(((AbstractVariable) counter).getRealVariable(), realAssignment.getVariable());
		assertEquals("counter + 1", realAssignment.getExpression().toString());
		gui.program.PopupNode realPopup = real(popup);
		assertEquals("Done", realPopup.getMessage());
		assertEquals(MessageDialogType.WARNING, realPopup.getType());

		// The loop's children are named by their API classes and the folder's children by their
		// real nodes' classes. The list pins both orders, and also that the seek node's real node
		// is a StackNode.
		List<String> kinds = new ArrayList<String>();
		for (TreeNode each : loopTree.getChildren()) {
			kinds.add(each.getProgramNode().getClass().getSimpleName());
		}
		for (TreeNode each : folderTree.getChildren()) {
			kinds.add(real(each.getProgramNode()).getClass().getSimpleName());
		}
		assertEquals(Arrays.asList("IfNodeImpl", "ElseIfNodeImpl", "ElseNodeImpl", "AssignmentNode", "PopupNode", "CommentNode",
				"HaltNode", "CircleMoveNode", "PalletNode", "StackNode", "ForceNode"), kinds);
	}

	@Test
	public void aCountingLoopCountsWithItsOwnVariableWhichItsConfigCarriesToAnotherLoop() throws Exception {
		LoopNode loop = nodes.createLoopNode();
		LoopNodeConfigFactory loops = loop.getConfigFactory();
		final List<Integer> offered = new ArrayList<Integer>();
		// The handler is offered 1 for the illegal count 0. Its first answer returns 0 again, so
		// the factory asks once more; the second answer, 7, is accepted. That leaves two offers of
		// 1.
		CounterLoopNodeConfig counter = loops.createCounterConfig(0, (illegal, nearest, message) -> {
			offered.add(nearest);
			return offered.size() == 1 ? illegal : 7;
		});
		assertEquals(Arrays.asList(1, 1), offered);
		loop.setConfig(counter);
		root.addChild(loop);
		gui.program.LoopNode realLoop = real(loop);
		assertEquals(7, realLoop.getCount());
		// The counter config carries its own loop count variable. It is the real loop's variable
		// and survives setConfig unchanged.
		assertSame(realLoop.getVariable(), ((AbstractVariable) counter.getLoopCountVariable()).getRealVariable());
		assertSame(counter.getLoopCountVariable(), ((CounterLoopNodeConfig) loop.getConfig()).getLoopCountVariable());

		LoopNode second = nodes.createLoopNode();
		// Giving a second loop the first loop's config makes both real loops count with one shared
		// variable.
		second.setConfig(loop.getConfig());
		root.addChild(second);
		gui.program.LoopNode realSecond = real(second);
		assertSame(realLoop.getVariable(), realSecond.getVariable());

		// Replacing the config on the same node switches the real loop to WHILE; the true argument
		// makes the expression evaluate continuously.
		loop.setConfig(loops.createExpressionConfig(expression("i < 3"), true));
		assertEquals(gui.program.LoopNode.Type.WHILE, realLoop.getType());
		ExpressionLoopNodeConfig whileConfig = (ExpressionLoopNodeConfig) loop.getConfig();
		assertEquals("i < 3", whileConfig.getExpression().toString());
		assertTrue(whileConfig.isEvaluateContinously());
		// The always config turns the same real loop into a FOREVER loop.
		loop.setConfig(loops.createAlwaysConfig());
		assertEquals(gui.program.LoopNode.Type.FOREVER, realLoop.getType());
	}

	@Test
	public void changesMadeAfterInsertionReachTheProgramNodes() throws Exception {
		IfNode ifNode = nodes.createIfNode();
		ElseIfNode elseIf = nodes.createElseIfNode();
		FolderNode folder = nodes.createFolderNode();
		PopupNode popup = nodes.createPopupNode();
		// The popup type set before insertion reaches the real node once the popup is added.
		popup.setType(PopupNode.Type.ERROR);
		for (ProgramNode each : new ProgramNode[] { ifNode, elseIf, folder, popup }) {
			root.addChild(each);
		}
		gui.program.PopupNode realPopup = real(popup);
		assertEquals(MessageDialogType.ERROR, realPopup.getType());

		// Every change from here on is made after addChild, and the real nodes fetched afterwards
		// must show it.
		ifNode.setExpression(expression("x > 1"));
		elseIf.setExpression(expression("x < 0"));
		folder.setName("Renamed");
		popup.setType(PopupNode.Type.MESSAGE);
		popup.setMessage("Hello");
		gui.program.IfNode realIf = real(ifNode);
		gui.program.IfNode realElseIf = real(elseIf);
		gui.program.FolderNode realFolder = real(folder);
		assertEquals("x > 1", realIf.getExpression().toString());
		assertEquals("x < 0", realElseIf.getExpression().toString());
		assertEquals("Renamed", realFolder.getName());
		assertEquals(MessageDialogType.MESSAGE, realPopup.getType());
		assertEquals("Hello", realPopup.getMessage());
	}
}
