/*
 * Drives the sample plug-in's daemon from its installation node. The test finds the node titled
 * "Sample Daemon", enters it in the URCaps installation tab to read the state label, clicks the
 * start and stop buttons, and checks the runit service folder and the sv status. Every Swing step
 * runs on the event thread through invokeAndWait. The finally block stops the daemon, leaves the
 * tab and waits for the service to go down, and each polling helper gives up after 15 s.
 */
package com.ur.urcap.servicedaemon.impl;

import static com.ur.swing.SwingUtil.getComponentByName;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.DaemonService;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.view.impl.DaemonImpl;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.module.urcaps.URCapInstallationModule;

import gui.polyscope.setup.urcaps.URCapsInstallationTab;

import java.io.File;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;

import org.junit.Test;
import org.osgi.framework.BundleContext;
import org.osgi.framework.ServiceReference;

public class DaemonTest {

	@Test
	public void theSampleDaemonIsStartedAndStoppedUnderRunitFromItsInstallationNode() throws Exception {
		URCapInstallation node = null;
		for (UIInstallationNode each : TestHost.get(URCapInstallationModule.class).getInstallationNodes()) {
			URCapInstallation installation = ((URCapInstallationModule.URCapNode) each).getURCapInstallation();
			// Keeps the last node whose title matches; node stays null if none does.
			node = "Sample Daemon".equals(installation.getTitle()) ? installation : node;
		}
		URCapsInstallationTab tab = TestHost.get(URCapsInstallationTab.class);
		File supervised = null;
		try {
			// Before any start the daemon is reported as stopped.
			assertEquals("Daemon: STOPPED", enter(tab, node).getText());
			// A second daemon of the plug-in whose script shares the folder extracts the folder again: the sample's
			// script keeps the run bit its preparation set.
			BundleContext context = TestHost.start().getFramework().getBundleContext();
			ServiceReference<DaemonService> sample = context.getServiceReference(DaemonService.class);
			new DaemonImpl(sample.getBundle(), context.getService(sample), null)
					.installResource(new URL("file", null, "daemon/"));
			click(tab, "sampleStartButton");
			assertEquals("Daemon: RUNNING", await(tab, node, "Daemon: RUNNING"));
			// Exactly one entry under the home folder's "service" directory is expected, named
			// bundle@, the sample's name, then @.
			File[] services = new File(System.getProperty("user.home"), "service").listFiles();
			assertEquals(1, services.length);
			assertTrue(services[0].getName().startsWith("bundle@" + TestHost.SAMPLE_NAME + "@"));
			// The canonical file resolves the link, so sv can still reach the service after its
			// link is gone.
			supervised = services[0].getCanonicalFile();
			click(tab, "sampleStopButton");
			assertEquals("Daemon: STOPPED", await(tab, node, "Daemon: STOPPED"));
			// After the stop, sv must report a status other than "run:" within the wait.
			assertFalse(awaitDown(supervised).startsWith("run:"));
		} finally {
			// Re-enters the node and clicks stop whatever point the test reached, then leaves the
			// tab.
			enter(tab, node);
			click(tab, "sampleStopButton");
			SwingUtilities.invokeAndWait(() -> tab.exit());
			if (supervised != null) {
				awaitDown(supervised);
			}
		}
	}

	private static JLabel enter(URCapsInstallationTab tab, URCapInstallation node) throws Exception {
		// Leaving and entering again rebuilds the node's view; the label is read once
		// invokeAndWait has returned.
		SwingUtilities.invokeAndWait(() -> {
			tab.exit();
			tab.enter(node);
		});
		return getComponentByName(JLabel.class, tab, "sampleStateLabel");
	}

	private static void click(URCapsInstallationTab tab, String name) throws Exception {
		JButton button = getComponentByName(JButton.class, tab, name);
		// doClick runs on the event thread, and invokeAndWait returns only after the click's
		// listeners have run.
		SwingUtilities.invokeAndWait(() -> button.doClick());
	}

	/** Enters the node anew, so that it shows the daemon's state, until the state is the expected one or 15 s passed. */
	private static String await(URCapsInstallationTab tab, URCapInstallation node, String expected) throws Exception {
		// Polls every 300 ms until a 15000 ms deadline; it returns the last state even if that is
		// not the expected one, so the caller's assertEquals shows what was seen.
		long end = System.currentTimeMillis() + 15000;
		String state = enter(tab, node).getText();
		while (!expected.equals(state) && System.currentTimeMillis() < end) {
			Thread.sleep(300);
			state = enter(tab, node).getText();
		}
		return state;
	}

	/** runsvdir takes the service down within about 5 s after its link is gone; waits for that, at most 15 s. */
	private static String awaitDown(File supervised) throws Exception {
		long end = System.currentTimeMillis() + 15000;
		String status = svStatus(supervised);
		// A status that starts with "run:" means the service is still running, so polling
		// continues; the last status is returned either way.
		while (status.startsWith("run:") && System.currentTimeMillis() < end) {
			Thread.sleep(300);
			status = svStatus(supervised);
		}
		return status;
	}

	private static String svStatus(File supervised) throws Exception {
		// Merging stderr into stdout makes an error message come back as the status too.
		Process sv = new ProcessBuilder("sv", "status", supervised.getPath()).redirectErrorStream(true).start();
		byte[] output = new byte[4096];
		// A single read of at most 4096 bytes; read returns -1 when sv wrote nothing, and Math.max
		// turns that into an empty string.
		int length = Math.max(0, sv.getInputStream().read(output));
		// Waits for sv to exit before its output is returned.
		sv.waitFor();
		return new String(output, 0, length);
	}
}
