// Stand-in for the plug-in API type com.ur.urcap.api.domain.userinteraction.RobotPositionCallback: only the members this project uses.
package com.ur.urcap.api.domain.userinteraction;

import com.ur.urcap.api.domain.value.Pose;
import com.ur.urcap.api.domain.value.jointposition.JointPositions;

public interface RobotPositionCallback {

	void onOk(Pose pose, JointPositions jointPositions);

	void onCancel();
}
