// Stand-in for the host program: com.ur.view.polyscope.module.InstallationModule, plain.
package com.ur.view.polyscope.module;

public class InstallationModule {}
