// Stand-in for the host program: com.ur.view.polyscope.module.BindingModule, plain.
package com.ur.view.polyscope.module;

import com.ur.injection.Builder;

/**
 * A plug-in framework module that the host asks to bind its services on top of the host's builder.
 */
public interface BindingModule {
	Builder bindService(Builder parentBuilder);
}
