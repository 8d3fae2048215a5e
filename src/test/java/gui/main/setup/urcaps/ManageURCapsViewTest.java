/*
 * Tests the URCaps setup screen inside one host window started once for the whole class, working
 * on the card panel of the first setup contribution module. Each test drives the screen on the UI
 * thread through onEdt, first flipping to the card with show(), then finding the list and buttons
 * by component name and reading each row's icon colour through the list's own cell renderer. The
 * tests cover listing and information, installing through the file chooser, removing and
 * restarting, a freshly built view, and the layout chosen by the generation property. Bundles and
 * files a test creates are removed in its finally block.
 */
package gui.main.setup.urcaps;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ur.swing.CardPanel;
import com.ur.swing.FlipManager;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestBundle;
import com.ur.urcap.TestHost;
import com.ur.urcap.URCapSettings;
import com.ur.view.polyscope.module.SetupContributionsProvider;

import gui.main.ShutdownManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.osgi.framework.Bundle;

public class ManageURCapsViewTest {

	/**
	 * Shared by every test; the view is swapped out for a fresh one during one test and put back
	 * afterwards, and the helpers below always read this field.
	 */
	private static JFrame window;
	private static ManageURCapsView view;

	/**
	 * Runs the steps on the UI thread in one go, as the operator's presses come, so nothing queued meanwhile (by the
	 * shared program's other users) comes between them.
	 */
	private static void onEdt(Runnable steps) throws Throwable {
		try {
			SwingUtilities.invokeAndWait(steps);
		} catch (InvocationTargetException e) {
			// Unwrapping lets an AssertionError raised inside the steps reach JUnit as itself
			// rather than wrapped in InvocationTargetException.
			throw e.getCause();
		}
	}

	/** The setup card, shown as the host shows it when the operator opens the Setup tab (call on the UI thread). */
	private static void show() {
		try {
			TestHost.get(FlipManager.class).showCard(view, null);
		} catch (Exception e) {
			// Wrapped unchecked so show() can be called from inside a Runnable lambda.
			throw new IllegalStateException(e);
		}
	}

	@BeforeClass
	public static void createWindow() throws Exception {
		window = TestHost.start().createWindow();
		// A ClassCastException here means the first setup module's card panel is not this view.
		view = (ManageURCapsView) TestHost.get(SetupContributionsProvider.class).getModules().get(0).getCardPanel();
	}

	@AfterClass
	public static void disposeWindow() {
		window.dispose();
	}

	private static JList<?> list() {
		// Takes the first JList under the view, so the screen is expected to hold only one list.
		return (JList<?>) SwingUtil.getAllComponents(view, JList.class).get(0);
	}

	private static JButton button(String name) {
		return SwingUtil.getComponentByName(JButton.class, view, name);
	}

	/** The row showing the plug-in of that name, or -1; its icon colour goes to colour[0]. */
	private static int row(String name, int[] colour) {
		JList list = list();
		for (int i = 0; i < list.getModel().getSize(); i++) {
			JLabel cell = (JLabel) list.getCellRenderer().getListCellRendererComponent(list, list.getModel().getElementAt(i), i,
					false, false);
			if (name.equals(cell.getText())) {
				colour[0] = ((BufferedImage) ((ImageIcon) cell.getIcon()).getImage()).getRGB(8, 8);
				return i;
			}
		}
		return -1;
	}

	@Test
	public void theSetupScreenListsThePlugInsWithStateIconsAndInformation() throws Throwable {
		JEditorPane info = (JEditorPane) SwingUtil.getAllComponents(view, JEditorPane.class).get(0);
		onEdt(() -> {
			show();
			int[] colour = new int[1];
			list().setSelectedIndex(row("Sample", colour));
			// Green marks a plug-in that is running.
			assertEquals(Color.GREEN.getRGB(), colour[0]);
			// A plug-in that failed to start is listed with the warning icon, and the start went on.
			row("Unresolved", colour);
			assertEquals(Color.YELLOW.getRGB(), colour[0]);
			assertTrue(button(ManageURCapsView.REMOVE_UR_CAP).isEnabled());
			String text = info.getText();
			// The pane's whole text is the failure message, so a failed check shows what the pane
			// held.
			assertTrue(text, text.contains("Sample") && text.contains("1.0.0") && text.contains("Example"));

			list().clearSelection();
			assertFalse(button(ManageURCapsView.REMOVE_UR_CAP).isEnabled());
			assertFalse(info.getText().contains("Sample"));
		});
	}

	@Test
	public void aURCapChosenInTheFileChooserIsInstalledAndWaitsForTheRestart() throws Throwable {
		// The source file's name differs from the installed one, so the check at the copy step
		// shows that the copy is renamed.
		File urcap = TestBundle.write(new File("target/t1-added.urcap"), "com.example.t1.added", "T1 Added", null);
		// The installed copy is named after the bundle's symbolic name with a .jar suffix, not
		// after the chosen file.
		File installed = new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, "com.example.t1.added.jar");
		try {
			onEdt(() -> {
				show();
				button(ManageURCapsView.ADD_UR_CAP).doClick();
			});
			// An empty wait on the UI thread lets anything the click queued, such as the flip to
			// the chooser card, run before the current panel is read.
			onEdt(() -> { });
			CardPanel chooserCard = CardPanel.getCurrentPanel();
			assertTrue(chooserCard instanceof LoadURCapFromFileChooser);
			JFileChooser chooser = SwingUtil.getComponentByName(JFileChooser.class, chooserCard, "urCapFileLoader");
			assertTrue(chooser.getFileFilter() instanceof URCapFileFilter);
			assertTrue(chooser.getFileFilter().accept(urcap));
			// The filter accepts the .urcap file but not the installed .jar.
			assertFalse(chooser.getFileFilter().accept(installed));

			onEdt(() -> {
				chooser.setSelectedFile(urcap);
				chooser.approveSelection();
			});
			onEdt(() -> { });
			assertSame(view, CardPanel.getCurrentPanel());
			// The installed file must match the chosen one byte for byte.
			assertArrayEquals(Files.readAllBytes(urcap.toPath()), Files.readAllBytes(installed.toPath()));

			// The host installs the copy into the framework; after a delay the list is read anew and its last row, the
			// new plug-in, is selected, waiting for the restart. The list and its shared cell renderer are read on the UI
			// thread, which paints with them.
			int[] colour = new int[1];
			boolean[] selected = new boolean[1];
			// Polls every 100 ms for up to 10 seconds; if the row is never selected, the loop just
			// ends and the assertions below fail with the real state.
			long end = System.currentTimeMillis() + 10000;
			while (!selected[0] && System.currentTimeMillis() < end) {
				Thread.sleep(100);
				// The != -1 check stops "nothing selected" from matching the -1 that row gives
				// when the plug-in is not listed yet.
				onEdt(() -> selected[0] = list().getSelectedIndex() != -1 && list().getSelectedIndex() == row("T1 Added", colour));
			}
			onEdt(() -> {
				assertEquals(list().getModel().getSize() - 1, list().getSelectedIndex());
				assertEquals(list().getSelectedIndex(), row("T1 Added", colour));
				// Orange marks a plug-in that is installed but waits for a restart.
				assertEquals(Color.ORANGE.getRGB(), colour[0]);
				assertTrue(button(ManageURCapsView.RESTART).isEnabled());
			});
		} finally {
			installed.delete();
			urcap.delete();
			// The host installed the bundle from the file's location, so the bundle is looked up
			// by that location string; null means the host never installed it.
			Bundle added = TestHost.start().getFramework().getBundleContext().getBundle("file:" + installed.getAbsolutePath());
			if (added != null) {
				added.uninstall();
			}
		}
	}

	@Test
	public void aRemovedPlugInLeavesTheListAndTheFolderAndRestartRunsTheHostsRestart() throws Throwable {
		// Written straight into the install folder and installed into the framework after the
		// shared screen was built, bypassing the chooser.
		File jar = TestBundle.write(new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, "com.example.t1.removed.jar"),
				"com.example.t1.removed", "T1 Removed", null);
		Bundle bundle = TestHost.start().getFramework().getBundleContext().installBundle("file:" + jar.getAbsolutePath());
		AtomicInteger restarts = new AtomicInteger();
		// Swaps in a counter so that pressing Restart only counts; the finally block resets the
		// action to null.
		ShutdownManager.setRestartAction(restarts::incrementAndGet);
		try {
			onEdt(() -> {
				show();
				int[] colour = new int[1];
				list().setSelectedIndex(row("T1 Removed", colour));
				// Installed after the screen was made: it waits for a restart.
				assertEquals(Color.ORANGE.getRGB(), colour[0]);

				button(ManageURCapsView.REMOVE_UR_CAP).doClick();
				// Removal deletes the jar within the same click, before control returns to the
				// test.
				assertFalse(jar.exists());
				assertEquals(-1, row("T1 Removed", colour));
				button(ManageURCapsView.RESTART).doClick();
			});
			// Read after onEdt returns, because invokeAndWait has already run the click on the UI
			// thread.
			assertEquals(1, restarts.get());
		} finally {
			ShutdownManager.setRestartAction(null);
			// The test installed this bundle itself, so it uninstalls it here.
			bundle.uninstall();
			jar.delete();
		}
	}

	@Test
	public void aPlugInLoadedBeforeTheScreenWasMadeWarnsWhenNotStartedAndAsksForARestartOnceRemoved() throws Throwable {
		File jar = TestBundle.write(new File(URCapSettings.THIRD_PARTY_BUNDLE_INSTALL_DIR, "com.example.t1.old.jar"),
				"com.example.t1.old", "T1 Old", null);
		Bundle bundle = TestHost.start().getFramework().getBundleContext().installBundle("file:" + jar.getAbsolutePath());
		try {
			// Built after the bundle was installed, so this view finds it already loaded when it
			// is made; setContext gives it the framework's bundle context.
			ManageURCapsView fresh = TestHost.get(ManageURCapsView.class);
			fresh.setContext(TestHost.start().getFramework().getBundleContext());
			ManageURCapsView shared = view;
			// Pointing the static field at the fresh view makes show, list and button work on it;
			// the inner finally puts the shared view back for the other tests.
			view = fresh;
			try {
				onEdt(() -> {
					show();
					int[] colour = new int[1];
					list().setSelectedIndex(row("T1 Old", colour));
					// Yellow marks a plug-in that was loaded but not started.
					assertEquals(Color.YELLOW.getRGB(), colour[0]);
					assertFalse(button(ManageURCapsView.RESTART).isEnabled());
					button(ManageURCapsView.REMOVE_UR_CAP).doClick();
					// Removing it is what enables Restart.
					assertTrue(button(ManageURCapsView.RESTART).isEnabled());
				});
			} finally {
				view = shared;
			}
		} finally {
			bundle.uninstall();
			jar.delete();
		}
	}

	@Test
	public void theGenerationPropertyPicksTheG5CardsOrTheG3Form() throws Exception {
		try {
			// Set before the view is built, since the layout is chosen at construction; cleared in
			// finally so the next build takes the other form.
			System.setProperty("polyscope.generation", "g5");
			ManageURCapsView g5 = TestHost.get(ManageURCapsView.class);
			assertTrue(g5.getLayout() instanceof BorderLayout);
			JPanel listCard = (JPanel) ((BorderLayout) g5.getLayout()).getLayoutComponent(BorderLayout.NORTH);
			assertEquals("Active URCaps", ((TitledBorder) listCard.getBorder()).getTitle());
			// The list's scroll pane is the first child of the titled card at the top.
			assertSame(g5.urCapListScrollPane, listCard.getComponent(0));
			// In this form Restart and Add share a parent panel.
			assertSame(g5.restartButton.getParent(), g5.addUrcap.getParent());
		} finally {
			System.clearProperty("polyscope.generation");
		}
		// Without the property, the G3 form is built: a BoxLayout that holds the information
		// scroll pane.
		ManageURCapsView g3 = TestHost.get(ManageURCapsView.class);
		assertTrue(g3.getLayout() instanceof BoxLayout);
		assertTrue(SwingUtilities.isDescendingFrom(g3.metaInfoScrollPane, g3));
	}
}
