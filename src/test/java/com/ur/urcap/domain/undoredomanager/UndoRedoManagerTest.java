/*
 * Checks that the operator's button presses in a contributed Swing node's view change the node's
 * backend, update its label and make the program tree re-measure the node's row, and that a change
 * called from a test thread is not applied. The first test drives the host window on the Swing
 * event thread: it picks the node type in a combo box, clicks insert, finds the new node at the
 * old child count and clicks its add button. Both tests insert nodes, the first through the window
 * and the second through the shared SampleNodes helper; each removes its nodes afterwards.
 */
package com.ur.urcap.domain.undoredomanager;

import static org.junit.Assert.assertEquals;

import com.ur.urcap.SampleNodes;
import com.ur.urcap.TestHost;
import com.ur.view.polyscope.module.urcaps.URCapContribution;

import com.ur.swing.SwingUtil;

import gui.polyscope.DashBoard;
import gui.program.ContributableProgramNode;

import java.lang.reflect.Method;
import java.util.function.IntSupplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTree;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class UndoRedoManagerTest {

	private final SampleNodes nodes = new SampleNodes();

	@After
	public void removeNodes() {
		// Runs after every test so nodes that one test inserts through the helper are not left in
		// the program for the next.
		nodes.removeAll();
	}

	/**
	 * Looks up the public no-argument increment method by name on the backend's runtime class and
	 * calls it on the caller's thread, not the event thread; the second test relies on that.
	 */
	private static void increment(ContributableProgramNode node) throws Exception {
		Method increment = SampleNodes.backend(node).getClass().getMethod("increment");
		increment.invoke(SampleNodes.backend(node));
	}

	@Test
	public void theOperatorsPressInThePluginsViewIsRecordedOnTheUIThread() throws Exception {
		final JFrame window = TestHost.start().createWindow();
		// The new node is read at this index once inserted, and the finally block removes every
		// child from this index on.
		int programSize = DashBoard.getProgram().getChildCount();
		try {
			// Selection and insertion share one invokeAndWait, so the node exists before the test
			// thread reads it from the program.
			SwingUtilities.invokeAndWait(() -> {
				SwingUtil.getComponentByName(JComboBox.class, window.getRootPane(), "programNodeTypes").setSelectedItem(SampleNodes.SWING);
				SwingUtil.getComponentByName(JButton.class, window.getRootPane(), "insertProgramNode").doClick();
			});
			// the inserted node is selected and its view shown; the view is found through the node, whichever window holds it
			ContributableProgramNode node = (ContributableProgramNode) DashBoard.getProgram().getChildAt(programSize);
			final JComponent view = ((URCapContribution) node.getContribution()).getView();
			// A lambda cannot assign locals; slot 0 gets the renderer's preferred width for the
			// node, slot 1 the width the tree gave its row.
			final int[] widths = new int[2];
			SwingUtilities.invokeAndWait(() -> {
				JButton add = SwingUtil.getComponentByName(JButton.class, view, "sampleAddButton");
				// Ten clicks, so the backend's count and the label must both reach 10.
				for (int i = 0; i < 10; i++) {
					add.doClick();
				}
				// the tree measured the node's row again for its longer title
				JTree tree = SwingUtil.getComponentByName(JTree.class, window.getRootPane(), "programTree");
				int row = tree.getRowForPath(tree.getSelectionPath());
				// The renderer is asked for the selected, collapsed node at its row. If the tree
				// still held the row size from before the title grew, the two widths would differ.
				widths[0] = tree.getCellRenderer().getTreeCellRendererComponent(tree, node, true, false, node.isLeaf(), row, false)
						.getPreferredSize().width;
				widths[1] = tree.getRowBounds(row).width;
			});
			assertEquals(10, ((IntSupplier) SampleNodes.backend(node)).getAsInt());
			assertEquals("Count: 10", SwingUtil.getComponentByName(JLabel.class, view, "sampleCountLabel").getText());
			assertEquals(widths[0], widths[1]);
		} finally {
			// Removing by index until the count is back undoes the insertion even when an
			// assertion failed part way.
			while (DashBoard.getProgram().getChildCount() > programSize) {
				DashBoard.getProgram().remove(programSize);
			}
			window.dispose();
		}
	}

	@Test
	public void changesOffTheUIThreadAreNotMade() throws Exception {
		ContributableProgramNode node = nodes.insert(SampleNodes.SWING);
		increment(node);
		// The increment ran off the event thread, so the count stays at its starting 0.
		assertEquals(0, ((IntSupplier) SampleNodes.backend(node)).getAsInt());
	}
}
