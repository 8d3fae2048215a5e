// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode.ExpressionOutputSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.setnode;

public interface ExpressionOutputSelection {

	enum SelectionType {
		OUTPUT, NO_OUTPUT, UNRESOLVED_OUTPUT
	}

	SelectionType getType();
}
