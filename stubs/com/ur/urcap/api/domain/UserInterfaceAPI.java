// Stand-in for the plug-in API type com.ur.urcap.api.domain.UserInterfaceAPI: only the members this project uses.
package com.ur.urcap.api.domain;

import com.ur.urcap.api.domain.userinteraction.UserInteraction;

public interface UserInterfaceAPI {

	UserInteraction getUserInteraction();
}
