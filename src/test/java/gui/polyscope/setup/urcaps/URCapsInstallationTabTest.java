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
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Test;

public class URCapsInstallationTabTest {

	private URCapsInstallationTab tab;

	/**
	 * The sample's installation node of the title, entered in a new installation tab as the host's screen does.
	 */
	public static URCapsInstallationTab enter(String title) throws Exception {
		URCapsInstallationTab tab = TestHost.get(URCapsInstallationTab.class);
		URCapInstallation installation = installation(title);
		SwingUtilities.invokeAndWait(() -> tab.enter(installation));
		return tab;
	}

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
			input.postActionEvent();
		});
	}

	@After
	public void leave() throws Exception {
		if (tab != null) {
			SwingUtilities.invokeAndWait(() -> tab.exit());
		}
		TestHost.get(URCapInstallationModule.class).clearData();
	}

	@Test
	public void theHtmlPageIsConvertedWithItsFieldsBoundAndItsEventsDelivered() throws Exception {
		tab = enter("Sample");
		JLabel label = getComponentByName(JLabel.class, tab, "greetingLabel");
		assertEquals("Greeting: ", label.getText());
		type(tab, "hi");
		assertEquals("Greeting: hi", label.getText());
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
		for (Component each : SwingUtil.getAllComponents(tab, JLabel.class)) {
			titled |= "Sample Daemon".equals(((JLabel) each).getText());
		}
		assertTrue(titled);
	}

	@Test
	public void aPageWhoseOpenViewFailsShowsTheErrorViewAndIsStillClosedOnExit() throws Exception {
		final AtomicInteger closed = new AtomicInteger();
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
		tab = TestHost.get(URCapsInstallationTab.class);
		SwingUtilities.invokeAndWait(() -> tab.enter(node));
		assertTrue(tab.getComponent(0) instanceof URCapErrorPanel);
		SwingUtilities.invokeAndWait(() -> tab.exit());
		assertEquals(1, closed.get());
	}
}
