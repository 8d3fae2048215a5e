// Stand-in for the host program: com.ur.view.polyscope.module.UIInstallationNode, plain.
package com.ur.view.polyscope.module;

public class UIInstallationNode {}
