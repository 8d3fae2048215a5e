// Stand-in for the plug-in API type com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeView: only the members this project uses.
package com.ur.urcap.api.contribution.installation.swing;

public interface SwingInstallationNodeView {}
