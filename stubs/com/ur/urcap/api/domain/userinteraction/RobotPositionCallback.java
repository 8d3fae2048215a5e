// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.RobotPositionCallback: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction;

public interface RobotPositionCallback {}
