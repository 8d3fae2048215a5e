/*
 * Checks how an exception thrown by plug-in code reaches the operator: as a showing dialog named
 * errorMessageDialog whose advancedText area holds the stack trace. In one test a plug-in program
 * node fails while generating script. The report stays hidden while URGUI is not initialized,
 * appears once it is, and its trace leaves out the host's contribution class. In the other test a
 * page handler is invoked reflectively on the Swing thread, and the trace stops at the handler,
 * leaving out the reflection frame; the dialog's OK button closes it. Both tests restore the
 * initialized flag and dispose the dialog in finally.
 */
package com.ur.view.polyscope.module.urcaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.polyscope.controllerinterface.script.ChildrenScriptWriter;
import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.ProgramNodeContribution;
import com.ur.urcap.api.contribution.ProgramNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.api.domain.undoredo.UndoRedoManager;
import com.ur.urcap.impl.URCapProgramNode;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.main.URGUI;
import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.awt.Window;
import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ExceptionReportTest {

	/** A plug-in's HTML program node whose script fails. */
	private static class FailingService implements ProgramNodeService {
		public String getId() {
			return "Failing";
		}

		public String getTitle() {
			return "Failing";
		}

		public InputStream getHTML() {
			return new ByteArrayInputStream("<html><body><p>page</p></body></html>".getBytes());
		}

		public boolean isDeprecated() {
			return false;
		}

		public boolean isChildrenAllowed() {
			return false;
		}

		/**
		 * The node reports itself as defined and its view methods do nothing, so script generation
		 * is the only step that fails.
		 */
		public ProgramNodeContribution createNode(URCapAPI api, DataModel model) {
			return new ProgramNodeContribution() {
				public void openView() {
				}

				public void closeView() {
				}

				public String getTitle() {
					return "Failing";
				}

				public boolean isDefined() {
					return true;
				}

				public void generateScript(com.ur.urcap.api.domain.script.ScriptWriter writer) {
					// The dialog's trace must begin with this exception's class and message.
					throw new IllegalStateException("script failed");
				}
			};
		}
	}

	@Test
	public void anExceptionFromAPlugInNodeIsShownToTheOperatorOnceTheWindowIsUpWithTheTraceOutsideTheFramework() throws Exception {
		URCapProgramNode cap = TestHost.get(URCapProgramNode.class);
		cap.setId("failing.cap");
		cap.setURCapInformation(new URCapInformation(null));
		cap.setProgramService(new FailingService());
		// The node is built through the first program-node factory of the wired contribution, the
		// way the host builds it.
		ContributableProgramNode node = cap.getProgramContribution().getProgramNodeFactories().iterator().next()
				.createNode(new TypedProgramNodeModel());
		boolean initialized = URGUI.isInitialized();
		// Cleared so the test can show the report is held back until the window is up.
		URGUI.setInitialized(false);
		JDialog dialog = null;
		try {
			try {
				((URCapContribution) node.getContribution()).generateScriptCode(new ScriptWriter(), ChildrenScriptWriter.NULL);
				// Reached only if the plug-in's failure does not propagate out of
				// generateScriptCode.
				fail();
			} catch (RuntimeException e) {
				// The host rethrows a RuntimeException whose cause is the plug-in's own exception.
				assertEquals("script failed", e.getCause().getMessage());
			}
			// The report waits for the program's window to be up.
			Thread.sleep(500);
			assertNull(findDialog("java.lang.IllegalStateException: script failed"));
			URGUI.setInitialized(true);
			// Once the flag is set, the held-back report must appear within awaitDialog's 10 s
			// limit.
			dialog = awaitDialog("java.lang.IllegalStateException: script failed");
			String trace = trace(dialog);
			assertTrue(trace.contains("FailingService"));
			// The trace itself is the failure message, so a failing run shows what the trace held.
			assertFalse(trace, trace.contains(URCapContribution.class.getName()));
		} finally {
			URGUI.setInitialized(initialized);
			if (dialog != null) {
				dialog.dispose();
			}
		}
	}

	/** A handler of a plug-in's page, called reflectively as the host calls them, whose recorded changes fail. */
	public static class Handler {
		public void onPress() throws Exception {
			// The test expects recordChanges to report this failure in a dialog. If it propagated
			// instead, invokeAndWait below would throw and fail the test.
			TestHost.get(UndoRedoManager.class).recordChanges(() -> {
				throw new IllegalStateException("change failed");
			});
		}
	}

	@Test
	public void aFailedChangeOfAPlugInHandlerIsShownWithTheTraceUpToTheReflectiveCallIntoThePlugIn() throws Exception {
		boolean initialized = URGUI.isInitialized();
		URGUI.setInitialized(true);
		JDialog dialog = null;
		try {
			// Runs the handler on the Swing thread through Method.invoke, as the host calls page
			// handlers.
			SwingUtilities.invokeAndWait(() -> {
				try {
					Handler.class.getMethod("onPress").invoke(new Handler());
				} catch (Exception e) {
					throw new IllegalStateException(e);
				}
			});
			dialog = awaitDialog("java.lang.IllegalStateException: change failed");
			String trace = trace(dialog);
			assertTrue(trace.contains("Handler.onPress"));
			assertFalse(trace, trace.contains("java.lang.reflect.Method.invoke"));
			JButton ok = SwingUtil.getComponentByName(JButton.class, dialog, "errorMessageOk");
			// Clicked on the Swing thread; afterwards the dialog must be disposed, not just
			// hidden.
			SwingUtilities.invokeAndWait(ok::doClick);
			assertFalse(dialog.isDisplayable());
		} finally {
			URGUI.setInitialized(initialized);
			if (dialog != null) {
				dialog.dispose();
			}
		}
	}

	/**
	 * Polls every 100 ms for up to 10 s and fails through assertNotNull if no matching dialog
	 * appears.
	 */
	private static JDialog awaitDialog(String exception) throws InterruptedException {
		JDialog dialog = null;
		long end = System.currentTimeMillis() + 10000;
		while (dialog == null && System.currentTimeMillis() < end) {
			Thread.sleep(100);
			dialog = findDialog(exception);
		}
		assertNotNull(dialog);
		return dialog;
	}

	private static String trace(JDialog dialog) {
		return SwingUtil.getComponentByName(JTextArea.class, dialog.getContentPane(), "advancedText").getText();
	}

	/**
	 * Only a showing window named errorMessageDialog whose trace starts with the given "class:
	 * message" text matches. Hidden dialogs and dialogs for other exceptions are skipped, and null
	 * is returned when none matches.
	 */
	private static JDialog findDialog(String exception) {
		for (Window each : Window.getWindows()) {
			if (each.isShowing() && "errorMessageDialog".equals(each.getName())) {
				JTextArea trace = SwingUtil.getComponentByName(JTextArea.class, ((JDialog) each).getContentPane(), "advancedText");
				if (trace != null && trace.getText().startsWith(exception)) {
					return (JDialog) each;
				}
			}
		}
		return null;
	}
}
