// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.AnalogInputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

public interface AnalogInputSelection {

	enum SelectionType {
		ANALOG_INPUT, NO_ANALOG_INPUT
	}

	SelectionType getType();
}
