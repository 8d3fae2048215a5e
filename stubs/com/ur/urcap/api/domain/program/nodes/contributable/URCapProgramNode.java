// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.contributable.URCapProgramNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.contributable;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface URCapProgramNode extends ProgramNode {

	<T> T getAs(Class<T> urCapInterface);

	boolean canGetAs(Class<?> urCapInterface);
}
