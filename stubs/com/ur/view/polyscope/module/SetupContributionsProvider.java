// Stand-in for the host program: com.ur.view.polyscope.module.SetupContributionsProvider, plain.
package com.ur.view.polyscope.module;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Singleton;

/**
 * Holds the setup modules registered with the host, in registration order.
 */
@Singleton
public class SetupContributionsProvider {
	private final List<SetupModule> modules = new ArrayList<SetupModule>();

	public void registerModule(SetupModule module) {
		modules.add(module);
	}

	public List<SetupModule> getModules() {
		return Collections.unmodifiableList(modules);
	}
}
