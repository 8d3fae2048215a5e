// Stand-in for the host program: gui.program.services.InstallationVariableReference, plain.
package gui.program.services;

import gui.program.Variable;

/**
 * A variable kept in the installation.
 */
public class InstallationVariableReference extends Variable {

	public InstallationVariableReference(String name) {
		super(name);
	}
}
