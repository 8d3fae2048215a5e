// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.ProgramModel: only the members this project uses.
package com.ur.urcap.api.domain.program;

public interface ProgramModel {}
