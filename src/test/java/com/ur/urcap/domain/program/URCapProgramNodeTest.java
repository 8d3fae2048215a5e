/*
 * Tests URCap program nodes that the ProgramNodeFactory creates from a service class. A node added
 * under a sample host must appear as a real contributable child, and its contribution is reached
 * typed through canGetAs and getAs. Service classes are loaded from the host through
 * SampleNodes.sampleClass, and all sample nodes are removed after each test.
 */
package com.ur.urcap.domain.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.contribution.URCapProgramNodeService;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.program.ProgramModel;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode;
import com.ur.urcap.api.domain.program.structure.TreeNode;

import gui.program.ContributableProgramNode;

import java.util.function.IntSupplier;

import org.junit.After;
import org.junit.Test;

public class URCapProgramNodeTest {

	private final SampleNodes nodes = new SampleNodes();

	@After
	public void removeNodes() {
		nodes.removeAll();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends URCapProgramNodeService> service(ContributableProgramNode node, String name) throws Exception {
		// The cast is unchecked, so a class that is not a service passes here and is refused only
		// by createURCapProgramNode, which the second test relies on.
		return (Class<? extends URCapProgramNodeService>) SampleNodes.sampleClass(node, name);
	}

	@Test
	public void aPluginCreatesItsOwnNodeInItsSubtreeAndReachesItsContributionTyped() throws Exception {
		ContributableProgramNode host = nodes.insert(SampleNodes.SWING);
		ProgramModel programModel = TestHost.get(ProgramAPI.class).getProgramModel();
		URCapProgramNode created = programModel.getProgramNodeFactory()
				.createURCapProgramNode(service(host, "SampleSwingProgramNodeService"));
		TreeNode child = programModel.getRootTreeNode(SampleNodes.backend(host)).addChild(created);

		// The new node is the host's first real child, and its contribution carries the Swing id.
		ContributableProgramNode real = (ContributableProgramNode) host.getChildAt(0);
		assertEquals(SampleNodes.SWING, real.getContribution().getId());
		// The count set in the real node's data model is what the IntSupplier view returns, so
		// getAs reaches the live contribution.
		SampleNodes.dataModel(real).set("count", 3);
		assertTrue(created.canGetAs(IntSupplier.class));
		assertEquals(3, created.getAs(IntSupplier.class).getAsInt());
		// Read anew from the tree, the node's IntSupplier is the very backend object of the real
		// node.
		URCapProgramNode read = (URCapProgramNode) programModel.getRootTreeNode(SampleNodes.backend(host)).getChildren()
				.get(0).getProgramNode();
		assertSame(SampleNodes.backend(real), read.getAs(IntSupplier.class));
		// a node that takes children gets a placeholder child, which has no API node
		assertEquals(1, real.getChildCount());
		assertTrue(child.getChildren().isEmpty());
	}

	@Test
	public void typedAccessRefusesContributionTypesObjectAndTypesTheNodeDoesNotImplement() throws Exception {
		ContributableProgramNode host = nodes.insert(SampleNodes.SWING);
		ProgramNodeFactory factory = TestHost.get(ProgramAPI.class).getProgramModel().getProgramNodeFactory();
		URCapProgramNode node = factory.createURCapProgramNode(service(host, "SampleProgramNodeService"));
		TestHost.get(ProgramModel.class).getRootTreeNode(SampleNodes.backend(host)).addChild(node);

		// The contribution interface itself and Object are refused: canGetAs gives false and getAs
		// throws IllegalArgumentException.
		for (Class<?> refused : new Class<?>[] { ProgramNodeContribution.class, Object.class }) {
			assertFalse(node.canGetAs(refused));
			try {
				node.getAs(refused);
				fail("getAs accepted " + refused);
			} catch (IllegalArgumentException expected) {
			}
		}
		// For a type the contribution does not implement, canGetAs gives false but getAs throws
		// ClassCastException.
		assertFalse(node.canGetAs(IntSupplier.class));
		try {
			node.getAs(IntSupplier.class);
			fail("getAs cast the HTML sample node to a type it does not implement");
		} catch (ClassCastException expected) {
		}
		// The ProgramNodeService interface yields null, while a class that is not a service at all
		// throws IllegalArgumentException.
		assertNull(factory.createURCapProgramNode(ProgramNodeService.class));
		try {
			factory.createURCapProgramNode(service(host, "SampleProgramNodeContribution"));
			fail("a class that is no program node service was accepted");
		} catch (IllegalArgumentException expected) {
		}
	}
}
