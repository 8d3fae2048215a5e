// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.CompliantRotationalAxisTorque: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode;

import com.ur.urcap.api.domain.value.simple.AngularSpeed;
import com.ur.urcap.api.domain.value.simple.Torque;

public interface CompliantRotationalAxisTorque extends RotationalAxisSettings {

	Torque getTorque();

	AngularSpeed getAngularSpeedLimit();
}
