// Stand-in for the host program: gui.commandpanels.ContributableProgramNodePanel, plain.
package gui.commandpanels;

import gui.program.ProgramNode;

import javax.swing.JPanel;

/**
 * The panel that shows a contributable program node.
 */
public class ContributableProgramNodePanel extends JPanel {

	private ProgramNode node;

	public ProgramNode getNode() {
		return node;
	}
}
