// Stand-in for the host program: com.ur.view.polyscope.module.InstallationContributionsProvider, plain.
package com.ur.view.polyscope.module;

public class InstallationContributionsProvider {}
