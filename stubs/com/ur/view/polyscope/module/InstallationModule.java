// Stand-in for the host program: com.ur.view.polyscope.module.InstallationModule, plain.
package com.ur.view.polyscope.module;

import com.ur.polyscope.controllerinterface.script.ScriptWriter;
import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import java.util.List;

/**
 * Contributes installation nodes to the host's installation and persists their data.
 */
public interface InstallationModule {
	List<UIInstallationNode> getInstallationNodes();

	/**
	 * A new installation: the data of the contributions is cleared.
	 */
	void clearData();

	void marshal(PersistWriter writer);

	void unmarshal(PersistReader reader);

	ScriptWriter generatePreambleScript(ScriptWriter writer);
}
