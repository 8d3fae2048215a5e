// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode.DigitalInputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.waitnode;

public interface DigitalInputSelection {

	enum SelectionType {
		DIGITAL_INPUT, NO_DIGITAL_INPUT, UNRESOLVED_DIGITAL_INPUT
	}

	SelectionType getType();
}
