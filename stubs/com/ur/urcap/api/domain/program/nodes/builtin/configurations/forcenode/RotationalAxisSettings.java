// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.RotationalAxisSettings: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode;

public interface RotationalAxisSettings {

	enum RotationalAxisSettingsType {
		COMPLIANT, NON_COMPLIANT
	}

	RotationalAxisSettingsType getRotationalAxisSettingsType();
}
