// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.MoveLMotionParameters: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

import com.ur.urcap.api.domain.value.simple.Acceleration;
import com.ur.urcap.api.domain.value.simple.Speed;

public interface MoveLMotionParameters {

	Speed getToolSpeed();

	Acceleration getToolAcceleration();
}
