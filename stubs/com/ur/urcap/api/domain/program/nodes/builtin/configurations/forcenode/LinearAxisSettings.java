// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode.LinearAxisSettings: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.forcenode;

public interface LinearAxisSettings {

	enum LinearAxisSettingsType {
		COMPLIANT, NON_COMPLIANT
	}

	LinearAxisSettingsType getLinearAxisSettingsType();
}
