// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode.FeatureSelection: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.movenode;

public interface FeatureSelection {

	enum SelectionType {
		FEATURE, UNRESOLVED_FEATURE
	}

	SelectionType getType();
}
