// Stand-in for the host program: com.ur.view.polyscope.module.SetupModule, plain.
package com.ur.view.polyscope.module;

public interface SetupModule {}
