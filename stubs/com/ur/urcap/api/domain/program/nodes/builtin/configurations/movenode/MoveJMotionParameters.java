// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveJMotionParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

import com.ur.urcap.api.domain.value.simple.AngularAcceleration;
import com.ur.urcap.api.domain.value.simple.AngularSpeed;

public interface MoveJMotionParameters {

	AngularSpeed getJointSpeed();

	AngularAcceleration getJointAcceleration();
}
