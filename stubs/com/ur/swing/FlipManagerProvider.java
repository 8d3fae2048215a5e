// Stand-in for the host program: com.ur.swing.FlipManagerProvider, plain: the one flip manager of the program.
package com.ur.swing;

import javax.inject.Provider;

public class FlipManagerProvider implements Provider<FlipManager> {

	private static final FlipManager FLIP_MANAGER = new FlipManager();

	@Override
	public FlipManager get() {
		return FLIP_MANAGER;
	}
}
