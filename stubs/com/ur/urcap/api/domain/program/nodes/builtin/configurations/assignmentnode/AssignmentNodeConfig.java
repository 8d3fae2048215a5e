// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfig: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode;

public interface AssignmentNodeConfig {

	enum ConfigType {
		EXPRESSION
	}

	ConfigType getConfigType();
}
