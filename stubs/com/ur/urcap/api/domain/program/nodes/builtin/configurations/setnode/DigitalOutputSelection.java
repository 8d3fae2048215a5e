// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.DigitalOutputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface DigitalOutputSelection {

	enum SelectionType {
		DIGITAL_OUTPUT, NO_DIGITAL_OUTPUT, UNRESOLVED_DIGITAL_OUTPUT
	}

	SelectionType getType();
}
