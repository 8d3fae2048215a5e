// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode.JointMotionParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waypointnode;

import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;

public interface JointMotionParameters extends WaypointMotionParameters {

	AngularSpeed getJointSpeed();

	AngularAcceleration getJointAcceleration();
}
