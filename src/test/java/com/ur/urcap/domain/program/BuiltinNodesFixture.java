package com.ur.urcap.domain.program;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.program.nodes.ProgramNodeFactory;
import com.ur.urcap.api.domain.program.structure.TreeNode;
import com.ur.urcap.api.domain.value.ValueFactoryProvider;
import com.ur.urcap.api.domain.value.simple.SimpleValueFactory;

import org.junit.After;
import org.junit.Before;

/**
 * The sample Swing node put into the program as the launcher does, and its subtree and the built-in node factory as
 * a plug-in reaches them through the program API.
 */
public abstract class BuiltinNodesFixture {

	private final SampleNodes sample = new SampleNodes();
	protected ProgramAPI api;
	protected ProgramNodeFactory nodes;
	protected ValueFactoryProvider values;
	protected SimpleValueFactory simple;
	protected TreeNode root;

	@Before
	public void insertSampleNode() throws Exception {
		api = TestHost.get(ProgramAPI.class);
		nodes = api.getProgramModel().getProgramNodeFactory();
		values = api.getValueFactoryProvider();
		simple = values.getSimpleValueFactory();
		root = api.getProgramModel().getRootTreeNode(SampleNodes.backend(sample.insert(SampleNodes.SWING)));
	}

	@After
	public void removeSampleNode() {
		sample.removeAll();
	}

	@SuppressWarnings("unchecked")
	protected static <T extends gui.program.ProgramNode> T real(com.ur.urcap.api.domain.program.nodes.ProgramNode node) {
		return (T) ((ProgramNodeImpl<?>) node).getRealProgramNode();
	}
}
