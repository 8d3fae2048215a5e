// Stand-in for the plug-in API type com.ur.urcap.api.contribution.installation.swing.SwingInstallationNodeService: only the members this project uses.
package com.ur.urcap.api.contribution.installation.swing;

public interface SwingInstallationNodeService {}
