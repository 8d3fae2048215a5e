/*
 * Checks the URScript the host writes: installation preambles first, then program nodes in tree
 * order, with each child after its parent. The first test sets the Sample installation's greeting,
 * builds a small program and compares the whole script. The second uses a plug-in installation
 * node whose preamble throws. It checks that the error is recorded on the contribution, that its
 * trace shows in the URCaps installation tab, and that clearErrors removes it.
 */
package com.ur.view.polyscope.module.urcaps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.swing.SwingUtil;
import com.ur.urcap.TestHost;
import com.ur.urcap.api.contribution.InstallationNodeContribution;
import com.ur.urcap.api.contribution.InstallationNodeService;
import com.ur.urcap.api.domain.URCapAPI;
import com.ur.urcap.api.domain.data.DataModel;
import com.ur.urcap.contribution.installation.InstallationContribution;
import com.ur.urcap.contribution.installation.URCapInstallation;
import com.ur.urcap.contribution.installation.URCapInstallationFactory;
import com.ur.urcap.contribution.installation.URCapInstallationNodeHtml;
import com.ur.urcap.script.URScriptWriter;
import com.ur.view.polyscope.module.ProgramModule;
import com.ur.view.polyscope.module.UIInstallationNode;
import com.ur.view.polyscope.urcap.URCapInformation;

import gui.polyscope.DashBoard;
import gui.polyscope.setup.urcaps.URCapsInstallationTab;
import gui.program.ContributableProgramNode;
import gui.program.ProgramRootNode;
import gui.program.TypedProgramNodeModel;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ScriptTest {

	/**
	 * Builds a node from the contribution registered under the id. A null name leaves the "name"
	 * key unset.
	 */
	private static ContributableProgramNode createNode(String id, String name) throws Exception {
		ContributableProgramNode node = TestHost.get(ProgramModule.class).getContributions().get(id).createNode(new TypedProgramNodeModel());
		if (name != null) {
			node.getContribution().getProgramNodeModel().setString("name", name);
		}
		return node;
	}

	@Test
	public void theProgramsScriptIsThePreambleThenTheNodesInTreeOrder() throws Exception {
		URCapInstallation sample = null;
		// Keeps the last installation titled "Sample". If there is none, sample stays null and the
		// next statement throws.
		for (UIInstallationNode each : TestHost.get(URCapInstallationModule.class).getInstallationNodes()) {
			URCapInstallation installation = ((URCapInstallationModule.URCapNode) each).getURCapInstallation();
			sample = "Sample".equals(installation.getTitle()) ? installation : sample;
		}
		// The old greeting is kept so the finally block can restore it or remove the key.
		String greeting = sample.getInstallationModel().getString("greeting", null);
		sample.getInstallationModel().setString("greeting", "hi");
		ProgramRootNode original = DashBoard.getProgram();
		try {
			DashBoard.setProgram(new ProgramRootNode());
			// The Swing node has no count set, so its script line is expected to read sample_count
			// = 0.
			ContributableProgramNode swing = createNode("com.example.sample.SampleSwingNode", null);
			swing.add(createNode("com.example.sample.SampleNode", "Bob"));
			DashBoard.getProgram().add(createNode("com.example.sample.SampleNode", "Ada"));
			DashBoard.getProgram().add(swing);
			// Expected order: the greeting preamble, then the top-level Ada node, then the Swing
			// node, then its child Bob.
			assertEquals("sample_greeting = \"hi\"\ntextmsg(\"Hello Ada\")\nsample_count = 0\ntextmsg(\"Hello Bob\")\n",
					TestHost.start().writeScript());
		} finally {
			DashBoard.setProgram(original);
			// Removes the key instead of storing null when there was no greeting before the test.
			if (greeting == null) {
				sample.getInstallationModel().remove("greeting");
			} else {
				sample.getInstallationModel().setString("greeting", greeting);
			}
		}
	}

	@Test
	public void aPreambleThatThrowsFailsTheScriptAndShowsItsTraceInTheErrorViewUntilCleared() throws Exception {
		URCapInstallationNodeHtml node = TestHost.get(URCapInstallationFactory.class).createURCapInstallationNodeHtml();
		node.setId("failing.cap");
		node.setURCapInformation(new URCapInformation(null));
		node.setInstallationNodeService(new InstallationNodeService() {
			public InstallationNodeContribution createInstallationNode(URCapAPI api, DataModel model) {
				return new InstallationNodeContribution() {
					public void openView() {
					}

					public void closeView() {
					}

					public void generateScript(com.ur.urcap.api.domain.script.ScriptWriter writer) {
						// The preamble writes to the writer before it throws.
						writer.writeChildren();
						throw new IllegalStateException("preamble failed");
					}
				};
			}

			public String getTitle() {
				return "Failing";
			}

			public InputStream getHTML() {
				return new ByteArrayInputStream("<html><body><p>page</p></body></html>".getBytes());
			}
		});
		node.setInstallationModel(null);
		InstallationContribution contribution = node.getInstallationContribution();
		try {
			// The plug-in's failure comes out as a RuntimeException whose cause carries the
			// preamble's message.
			contribution.generatePreambleScript(new URScriptWriter(new ScriptWriter()));
			fail();
		} catch (RuntimeException e) {
			assertEquals("preamble failed", e.getCause().getMessage());
		}
		// The failure is recorded on the contribution, not only thrown.
		assertTrue(contribution.hasError());
		URCapsInstallationTab tab = TestHost.get(URCapsInstallationTab.class);
		// Entering the tab on the failing node shows its error view; the test expects the first
		// text area there to hold the trace.
		SwingUtilities.invokeAndWait(() -> tab.enter(node));
		JTextArea trace = (JTextArea) SwingUtil.getAllComponents(tab, JTextArea.class).get(0);
		assertTrue(trace.getText().startsWith("java.lang.IllegalStateException: preamble failed"));
		SwingUtilities.invokeAndWait(() -> tab.exit());
		// Clearing is done on the node and read back through the contribution obtained earlier.
		node.clearErrors();
		assertFalse(contribution.hasError());
	}
}
