/*
 * Tests the installation tab, which hosts the page of a URCap installation node. Public static
 * helpers, which other tests can also use, find a node by title in the installation module and
 * enter it on the UI thread, type into the greeting field, and show the launcher window on its
 * Installation screen. shown() checks that a component was laid out within the tab. After each
 * test, the window is closed, the tab is exited and the module's stored data is cleared, so typed
 * values don't carry into the next test. The three tests cover an HTML page whose fields are
 * bound, a Swing page, and a node whose openView throws.
 */
package gui.polyscope.setup.urcaps;

import static com.ur.swing.SwingUtil.getComponentByName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.ur.polyscope.urcaps.URCapErrorPanel;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.script.ScriptWriter;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.contribution.installation.URCapInstallationFactory;
import com.ur.urcap.contribution.installation.URCapInstallationNodeHtml;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;
import com.ur.view.polyscope.urcap.URCapInformation;

import java.awt.Component;
import java.awt.Rectangle;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class URCapsInstallationTabTest {

	/**
	 * Set by each test so that leave() can clean up; it stays null if a test fails before
	 * assigning it.
	 */
	private URCapsInstallationTab tab;

	/**
	 * The sample's installation node of the title, entered in a new installation tab as the host's screen does.
	 */
	public static URCapsInstallationTab enter(String title) throws Exception {
		URCapsInstallationTab tab = TestHost.get(URCapsInstallationTab.class);
		URCapInstallation installation = installation(title);
		// invokeAndWait makes the page exist before the caller looks for its components.
		SwingUtilities.invokeAndWait(() -> tab.enter(installation));
		return tab;
	}

	/**
	 * Searches the installation module's nodes in order for the first one whose title matches, and
	 * gives null when none does; each node is cast to URCapNode.
	 */
	public static URCapInstallation installation(String title) throws Exception {
		for (UIInstallationNode each : TestHost.get(URCapInstallationModule.class).getInstallationNodes()) {
			URCapInstallation installation = ((URCapInstallationModule.URCapNode) each).getURCapInstallation();
			if (title.equals(installation.getTitle())) {
				return installation;
			}
		}
		return null;
	}

	public static void type(URCapsInstallationTab tab, String text) throws Exception {
		JTextField input = getComponentByName(JTextField.class, tab, "greetingInput");
		SwingUtilities.invokeAndWait(() -> {
			input.setText(text);
			// postActionEvent sends an action event to the field's listeners, as pressing Enter
			// would, which is what makes the page read the text.
			input.postActionEvent();
		});
	}

	/**
	 * The installation tab of the launcher's window, shown on its Installation screen, so the tab's pages are laid out
	 * as the operator sees them.
	 */
	public static URCapsInstallationTab showInstallationScreen() throws Exception {
		JFrame window = TestHost.start().createWindow();
		SwingUtilities.invokeAndWait(() -> {
			// The first component of the content pane is expected to be the tabbed pane that holds
			// the host's screens.
			JTabbedPane tabs = (JTabbedPane) window.getContentPane().getComponent(0);
			tabs.setSelectedIndex(tabs.indexOfTab("Installation"));
			window.setVisible(true);
		});
		// Searching after invokeAndWait finds the tab inside the window that was just shown.
		return (URCapsInstallationTab) SwingUtil.getAllComponents(window, URCapsInstallationTab.class).get(0);
	}

	/**
	 * Closes the window that shows the tab, if one does.
	 */
	public static void closeWindow(URCapsInstallationTab tab) {
		if (tab != null && SwingUtilities.getWindowAncestor(tab) != null) {
			SwingUtilities.getWindowAncestor(tab).dispose();
		}
	}

	/**
	 * Whether the component lies within the tab's area once the UI thread has done what was queued before.
	 */
	public static boolean shown(Component component, URCapsInstallationTab tab) throws Exception {
		// Lets work that is already queued, such as a pending layout, finish before the bounds are
		// read.
		SwingUtilities.invokeAndWait(() -> {
		});
		// Converts the bounds into the tab's coordinates. The result is true only for a non-empty
		// rectangle lying wholly inside the tab, so a component of size 0x0 or one reaching past
		// the tab's edge counts as not shown.
		Rectangle bounds = SwingUtilities.convertRectangle(component.getParent(), component.getBounds(), tab);
		return !bounds.isEmpty() && new Rectangle(tab.getSize()).contains(bounds);
	}

	@After
	public void leave() throws Exception {
		closeWindow(tab);
		if (tab != null) {
			SwingUtilities.invokeAndWait(() -> tab.exit());
		}
		// Clears the stored values, such as "greeting", that the next test would otherwise see.
		TestHost.get(URCapInstallationModule.class).clearData();
	}

	@Test
	public void theHtmlPageIsConvertedWithItsFieldsBoundAndItsEventsDelivered() throws Exception {
		tab = enter("Sample");
		JLabel label = getComponentByName(JLabel.class, tab, "greetingLabel");
		assertEquals("Greeting: ", label.getText());
		type(tab, "hi");
		assertEquals("Greeting: hi", label.getText());
		// The typed text reaches the installation's data model under the key "greeting", not just
		// the label.
		assertEquals("hi", installation("Sample").getInstallationModel().getString("greeting", null));
		// Leaving the node (the host clears its selection) shows the empty panel, not the old page.
		SwingUtilities.invokeAndWait(() -> tab.enter(null));
		assertNull(getComponentByName(JTextField.class, tab, "greetingInput"));
	}

	@Test
	public void theSwingPageIsBuiltUnderItsTitleAndOpened() throws Exception {
		tab = enter("Sample Daemon");
		assertTrue(getComponentByName(JLabel.class, tab, "sampleStateLabel").getText().startsWith("Daemon: "));
		assertNotNull(getComponentByName(JButton.class, tab, "sampleStartButton"));
		boolean titled = false;
		// The title is shown as a separate label, so every label is scanned for it.
		for (Component each : SwingUtil.getAllComponents(tab, JLabel.class)) {
			titled |= "Sample Daemon".equals(((JLabel) each).getText());
		}
		assertTrue(titled);
	}

	@Test
	public void aPageWhoseOpenViewFailsShowsTheErrorViewAndIsStillClosedOnExit() throws Exception {
		final AtomicInteger closed = new AtomicInteger();
		// openView always throws, and closeView counts how many times it is called.
		final InstallationNodeContribution failing = new InstallationNodeContribution() {
			public void openView() {
				throw new IllegalStateException("open failed");
			}

			public void closeView() {
				closed.incrementAndGet();
			}

			public void generateScript(ScriptWriter writer) {
			}
		};
		// The node is built by hand with the id, URCap information, service and a null model, so
		// it does not come from any installed URCap.
		URCapInstallationNodeHtml node = TestHost.get(URCapInstallationFactory.class).createURCapInstallationNodeHtml();
		node.setId("failing.cap");
		node.setURCapInformation(new URCapInformation(null));
		node.setInstallationNodeService(new InstallationNodeService() {
			public InstallationNodeContribution createInstallationNode(URCapAPI api, DataModel model) {
				return failing;
			}

			public String getTitle() {
				return "Failing";
			}

			public InputStream getHTML() {
				return new ByteArrayInputStream("<html><body><p>page</p></body></html>".getBytes());
			}
		});
		node.setInstallationModel(null);
		// Shown in a real window, so the error panel gets laid out and shown() can check its
		// bounds.
		tab = showInstallationScreen();
		SwingUtilities.invokeAndWait(() -> tab.enter(node));
		// The error panel takes the page's place as the tab's first component.
		assertTrue(tab.getComponent(0) instanceof URCapErrorPanel);
		assertTrue(shown(tab.getComponent(0), tab));
		SwingUtilities.invokeAndWait(() -> tab.exit());
		// closeView still runs exactly once on exit, even though opening the page failed.
		assertEquals(1, closed.get());
	}
}
