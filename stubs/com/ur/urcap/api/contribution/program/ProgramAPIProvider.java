// Stand-in for the plug-in API type com.ur.urcap.api.contribution.program.ProgramAPIProvider: only the members this project uses.
package com.ur.urcap.api.contribution.program;

import com.ur.urcap.api.domain.ProgramAPI;
import com.ur.urcap.api.domain.SystemAPI;
import com.ur.urcap.api.domain.UserInterfaceAPI;

public interface ProgramAPIProvider {
	SystemAPI getSystemAPI();

	UserInterfaceAPI getUserInterfaceAPI();

	ProgramAPI getProgramAPI();
}
