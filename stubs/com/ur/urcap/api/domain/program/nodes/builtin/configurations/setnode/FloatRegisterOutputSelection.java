// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.FloatRegisterOutputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface FloatRegisterOutputSelection {

	enum SelectionType {
		FLOAT_REGISTER_OUTPUT
	}

	SelectionType getType();
}
