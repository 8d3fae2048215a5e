// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.AnalogOutputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface AnalogOutputSelection {

	enum SelectionType {
		ANALOG_OUTPUT, NO_ANALOG_OUTPUT
	}

	SelectionType getType();
}
