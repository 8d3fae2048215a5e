// Stand-in for the plug-in API type com.ur.urcap.api.domain.ProgramAPI: only the members this project uses.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.program.ProgramModel;

public interface ProgramAPI extends ApplicationAPI {

	ProgramModel getProgramModel();
}
