// Stand-in for the host program: com.ur.view.polyscope.module.InstallationContributionsProvider, plain.
package com.ur.view.polyscope.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

/**
 * Holds the installation modules registered with the host, in registration order.
 */
@Singleton
public class InstallationContributionsProvider {
	private final List<InstallationModule> modules = new ArrayList<InstallationModule>();

	public void registerModule(InstallationModule module) {
		modules.add(module);
	}

	public List<InstallationModule> getModules() {
		return Collections.unmodifiableList(modules);
	}

	/**
	 * Clears the data that every registered module keeps in the installation.
	 */
	public void clearData() {
		for (InstallationModule each : modules) {
			each.clearData();
		}
	}
}
