// Stand-in for the host program: gui.installation.InstallationNode, plain.
package gui.installation;

import com.ur.polyscope.controllerinterface.script.ScriptWriter;

import gui.program.ScriptError;
import gui.program.ScriptGenerator;
import gui.tools.LanguagePack;

import javax.swing.tree.DefaultMutableTreeNode;

/**
 * A node of the installation; the robot installation holds the nodes.
 */
public abstract class InstallationNode extends DefaultMutableTreeNode {

	private final ScriptGenerator scriptGenerator = new ScriptGenerator();

	public abstract String getTitle();

	public ScriptGenerator getScriptGenerator() {
		return scriptGenerator;
	}

	/**
	 * The stand-in keeps no errors, so there are none to clear.
	 */
	public void clearErrors() {
	}

	public ScriptError createScriptError(ScriptWriter.ScriptPosition scriptPosition) {
		return new ScriptError(LanguagePack.getTextResource().installationNodeType(), getTitle());
	}

	@Override
	public String toString() {
		return getTitle();
	}
}
