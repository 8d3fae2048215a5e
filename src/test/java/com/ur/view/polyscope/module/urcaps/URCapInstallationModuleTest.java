/*
 * Tests saving and loading the sample plug-in's installation data, using the installation-tab
 * helpers of URCapsInstallationTabTest. One test checks that stored entries are matched to the
 * plug-in's nodes by title, not by position. The other checks that data of an absent plug-in is
 * kept in a missing node and saved back, and is dropped only when the operator confirms removal.
 * After each test the tab is closed and exited and an empty installation is loaded, so the next
 * test starts without this data.
 */
package com.ur.view.polyscope.module.urcaps;

import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.closeWindow;
import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.enter;
import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.installation;
import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.showInstallationScreen;
import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.shown;
import static gui.polyscope.setup.urcaps.URCapsInstallationTabTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.contribution.installation.MissingURCapInstallationNode;

import gui.main.Launcher;
import gui.polyscope.setup.urcaps.URCapsInstallationTab;
import gui.tools.LanguagePack;

import java.awt.Component;
import java.awt.Window;
import java.util.concurrent.CountDownLatch;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import org.junit.After;
import org.junit.Test;

public class URCapInstallationModuleTest {

	/**
	 * Each test sets this to the tab it last entered so the cleanup can close and exit it. It
	 * stays null if a test fails before entering one.
	 */
	private URCapsInstallationTab tab;

	@After
	public void newInstallation() throws Exception {
		closeWindow(tab);
		if (tab != null) {
			SwingUtilities.invokeAndWait(() -> tab.exit());
		}
		// Loading an empty installation resets the installation nodes for the next test.
		TestHost.start().loadInstallation("<installation/>");
	}

	@Test
	public void eachInstallationNodeOfThePluginGetsTheSavedDataOfItsTitleBack() throws Exception {
		Launcher launcher = TestHost.start();
		tab = enter("Sample");
		type(tab, "hi");
		SwingUtilities.invokeAndWait(() -> tab.exit());
		String xml = launcher.saveInstallation();
		// Loading an empty installation drops the typed greeting, so the check after the reload
		// shows it came from the saved XML.
		launcher.loadInstallation("<installation/>");
		assertNull(installation("Sample").getInstallationModel().getString("greeting", null));

		// As saved while the plug-in registered its nodes in the other order: each node gets the data of its title.
		String swapped = xml.replaceFirst("(?s)(<URCap [^>]*title=\"Sample\"[^>]*>.*?</URCap>)(\\s*)(<URCap [^>]*>.*?</URCap>)", "$3$2$1");
		// Fails if the pattern did not match and nothing was swapped.
		assertFalse(swapped.equals(xml));
		launcher.loadInstallation(swapped);
		// The reordered file still gives the plug-in's two nodes and no extra ones.
		assertEquals(2, TestHost.get(URCapInstallationModule.class).getInstallationNodes().size());
		tab = enter("Sample");
		assertEquals("Greeting: hi", SwingUtil.getComponentByName(JLabel.class, tab, "greetingLabel").getText());
	}

	@Test
	public void dataOfAnAbsentPluginIsKeptInAMissingNodeUntilItsRemoveButtonIsConfirmed() throws Exception {
		Launcher launcher = TestHost.start();
		launcher.loadInstallation("<installation><URCap id=\"gone.cap\" name=\"Gone\" vendor=\"V\" title=\"Gone node\">"
				+ "<dataModel><data key=\"k\" value=\"v\"/></dataModel></URCap><URCap id=\"old.cap\"><dataModel/></URCap>"
				+ "<URCap><dataModel/></URCap></installation>");
		// Four nodes: the plug-in's two, plus missing nodes for gone.cap and old.cap; the entry
		// without an id yields no node.
		assertEquals(4, TestHost.get(URCapInstallationModule.class).getInstallationNodes().size());
		// The entry is saved back with its attributes in the order id, name, title, vendor.
		assertTrue(launcher.saveInstallation().contains("<URCap id=\"gone.cap\" name=\"Gone\" title=\"Gone node\" vendor=\"V\">"));
		assertTrue(launcher.saveInstallation().contains("<data key=\"k\" value=\"v\"/>"));
		// Saved without the plug-in's details, the node is named by its id.
		tab = showInstallationScreen();
		MissingURCapInstallationNode old = missing("old.cap");
		SwingUtilities.invokeAndWait(() -> tab.enter(old));
		assertNotNull(label(tab, "old.cap"));

		MissingURCapInstallationNode gone = missing("gone.cap");
		SwingUtilities.invokeAndWait(() -> tab.enter(gone));
		// The test expects the remove button to be the first button in the missing node's view.
		JButton remove = (JButton) SwingUtil.getAllComponents(tab, JButton.class).get(0);
		assertTrue(shown(remove, tab));
		// Cancel leaves the missing node in place; only the Remove answer deletes it.
		clickAndAnswer(remove, UIManager.getString("OptionPane.cancelButtonText"));
		assertNotNull(missing("gone.cap"));
		clickAndAnswer(remove, LanguagePack.getTextResource().Remove());
		assertNull(missing("gone.cap"));
		assertFalse(launcher.saveInstallation().contains("gone.cap"));
		assertTrue(shown(label(tab, LanguagePack.getTextResource().hasBeenRemovedFromInstallation()), tab));
	}

	/**
	 * Returns the missing node with the given id, or null if there is none.
	 */
	private static MissingURCapInstallationNode missing(String id) throws Exception {
		for (Object each : TestHost.get(URCapInstallationModule.class).getInstallationNodes()) {
			Object node = ((URCapInstallationModule.URCapNode) each).getURCapInstallation();
			if (node instanceof MissingURCapInstallationNode && id.equals(((MissingURCapInstallationNode) node).getId())) {
				return (MissingURCapInstallationNode) node;
			}
		}
		return null;
	}

	/**
	 * Returns the first label whose text contains the given text, or null if none does.
	 */
	private static JLabel label(Component root, String text) {
		for (Component each : SwingUtil.getAllComponents((java.awt.Container) root, JLabel.class)) {
			String label = ((JLabel) each).getText();
			if (label != null && label.contains(text)) {
				return (JLabel) each;
			}
		}
		return null;
	}

	/**
	 * Clicks the button and answers the confirmation dialog it opens with the button of the text.
	 */
	private static void clickAndAnswer(JButton button, String answer) throws Exception {
		// The click runs later on the Swing thread because the confirmation dialog may block that
		// thread while it is open. The latch counts down only once doClick returns.
		CountDownLatch done = new CountDownLatch(1);
		SwingUtilities.invokeLater(() -> {
			button.doClick();
			done.countDown();
		});
		JButton choice = null;
		// Polls every 50 ms, up to 200 tries (about 10 s), through every showing dialog. If
		// several buttons carry the text, the last one found wins.
		for (int tries = 0; choice == null; tries++) {
			assertTrue("no dialog with " + answer, tries < 200);
			Thread.sleep(50);
			for (Window each : Window.getWindows()) {
				if (each instanceof JDialog && each.isShowing()) {
					for (Component button2 : SwingUtil.getAllComponents((JDialog) each, JButton.class)) {
						choice = answer.equals(((JButton) button2).getText()) ? (JButton) button2 : choice;
					}
				}
			}
		}
		SwingUtilities.invokeLater(choice::doClick);
		// Waits up to 10 s for the original click to return once the dialog has been answered.
		assertTrue(done.await(10, java.util.concurrent.TimeUnit.SECONDS));
	}
}
