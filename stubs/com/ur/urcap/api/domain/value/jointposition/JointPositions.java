// Stand-in for the plug-in API type com.ur.urcap.api.domain.value.jointposition.JointPositions: only the members this project uses.
package com.ur.urcap.api.domain.value.jointposition;

public interface JointPositions {

	JointPosition[] getAllJointPositions();
}
