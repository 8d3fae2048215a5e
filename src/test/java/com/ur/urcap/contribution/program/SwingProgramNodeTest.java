/*
 * Drives two sample Swing nodes on the event thread, selecting each in the program tree and
 * clicking the button of the view they share. It then checks the count label, each node's title
 * and the error raised when nothing is selected.
 */
package com.ur.urcap.contribution.program;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import gui.polyscope.DashBoard;
import gui.polyscope.program.ProgramPanel;
import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreePath;

import org.junit.Test;

public class SwingProgramNodeTest {

	private static final String SWING_NODE = "com.example.sample.SampleSwingNode";

	/**
	 * Two nodes share one view; its button acts on the node selected in the program tree, and on none without a
	 * selection.
	 */
	@Test
	public void theSampleSwingNodeShowsItsViewAndItsButtonCountsForTheSelectedNode() throws Exception {
		final ProgramModule module = TestHost.get(ProgramModule.class);
		final JTree tree = TestHost.get(ProgramPanel.class).getTree();
		// A one-element array lets the lambda record a failure; invokeAndWait would otherwise hand
		// it back wrapped in an InvocationTargetException.
		final Throwable[] failure = new Throwable[1];
		SwingUtilities.invokeAndWait(() -> {
			module.getContributions(); // the host lists the node types before it inserts one
			ContributableProgramNode first = module.getContributions().get(SWING_NODE).createNode(new TypedProgramNodeModel());
			ContributableProgramNode second = module.getContributions().get(SWING_NODE).createNode(new TypedProgramNodeModel());
			DashBoard.getProgram().add(first);
			DashBoard.getProgram().add(second);
			try {
				JComponent view = open(tree, first);
				JLabel count = SwingUtil.getComponentByName(JLabel.class, view, "sampleCountLabel");
				JButton add = SwingUtil.getComponentByName(JButton.class, view, "sampleAddButton");
				assertEquals("Count: 0", count.getText());
				add.doClick();
				add.doClick();
				assertEquals("Count: 2", count.getText());

				// The second node gets the very same view component, and the label drops back to
				// zero because that node has no clicks yet.
				assertSame(view, open(tree, second));
				assertEquals("Count: 0", count.getText());
				add.doClick();
				// The first node was clicked twice and the second once, so the titles read 2 and 1
				// even though the view is shared.
				assertEquals("Sample Swing: 2", title(first));
				assertEquals("Sample Swing: 1", title(second));

				tree.clearSelection();
				try {
					// doClick runs the button's listeners at once on this thread, so their
					// exception surfaces here.
					add.doClick();
					fail();
				} catch (IllegalStateException expected) {
					assertEquals("No node currently selected.", expected.getMessage());
				}
			} catch (Throwable e) {
				failure[0] = e;
			} finally {
				// The selection is cleared before the nodes are removed, so no selection path
				// points at a node that is gone; the next test then starts without these nodes.
				tree.clearSelection();
				DashBoard.getProgram().remove(first);
				DashBoard.getProgram().remove(second);
			}
		});
		// Any failure caught on the event thread is rethrown here on the test thread, with the
		// original kept as the cause.
		if (failure[0] != null) {
			throw new AssertionError(failure[0]);
		}
	}

	private static JComponent open(JTree tree, ContributableProgramNode node) {
		// The path is the program and then the node, which matches where
		// DashBoard.getProgram().add put it.
		tree.setSelectionPath(new TreePath(new Object[] { DashBoard.getProgram(), node }));
		URCapContribution contribution = (URCapContribution) node.getContribution();
		// The view is opened first and only then fetched from the contribution.
		contribution.openView();
		return contribution.getView();
	}

	private static String title(ContributableProgramNode node) {
		return ((URCapContribution) node.getContribution()).getNodeBackend().getTitle();
	}
}
