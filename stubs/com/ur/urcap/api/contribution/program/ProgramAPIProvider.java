// Stand-in for the plug-in API type com.ur.urcap.api.contribution.program.ProgramAPIProvider: only the members this project uses.
package com.ur.urcap.api.contribution.program;

public interface ProgramAPIProvider {}
