// Stand-in for the plug-in API type com.ur.urcap.api.contribution.toolbar.swing.SwingToolbarService: only the members this project uses.
package com.ur.urcap.api.contribution.toolbar.swing;

public interface SwingToolbarService {}
