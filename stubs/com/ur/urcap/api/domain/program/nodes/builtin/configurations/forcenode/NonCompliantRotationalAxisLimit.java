// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.NonCompliantRotationalAxisLimit: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode;

import com.ur.urcap.api.domain.value.simple.Angle;

public interface NonCompliantRotationalAxisLimit extends RotationalAxisSettings {

	Angle getAngularDeviationLimit();
}
