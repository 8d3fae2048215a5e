// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.FloatRegisterInputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

public interface FloatRegisterInputSelection {

	enum SelectionType {
		FLOAT_REGISTER_INPUT, NO_FLOAT_REGISTER_INPUT
	}

	SelectionType getType();
}
