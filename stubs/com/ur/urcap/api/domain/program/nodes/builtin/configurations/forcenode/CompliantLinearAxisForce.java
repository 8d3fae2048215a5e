// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.CompliantLinearAxisForce: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode;

import com.ur.urcap.api.domain.value.simple.Force;
import com.ur.urcap.api.domain.value.simple.Speed;

public interface CompliantLinearAxisForce extends LinearAxisSettings {

	Force getForce();

	Speed getSpeedLimit();
}
