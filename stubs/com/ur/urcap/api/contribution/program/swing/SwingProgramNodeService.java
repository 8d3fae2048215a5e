// Stand-in for the plug-in API type com.ur.urcap.api.contribution.program.swing.SwingProgramNodeService: only the members this project uses.
package com.ur.urcap.api.contribution.program.swing;

public interface SwingProgramNodeService {}
