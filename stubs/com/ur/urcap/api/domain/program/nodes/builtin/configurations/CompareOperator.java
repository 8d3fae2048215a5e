// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.configurations.CompareOperator: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin.configurations;

public enum CompareOperator {
	GREATER_THAN, LESS_THAN
}
