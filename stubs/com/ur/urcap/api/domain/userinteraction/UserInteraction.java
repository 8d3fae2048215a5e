// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.UserInteraction: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction;

public interface UserInteraction {}
