// Stand-in for the host program: com.ur.view.polyscope.module.UIInstallationNode, plain.
package com.ur.view.polyscope.module;

/**
 * A node of the host's installation tree.
 */
public interface UIInstallationNode {
}
