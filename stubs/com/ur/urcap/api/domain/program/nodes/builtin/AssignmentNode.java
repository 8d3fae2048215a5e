// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.AssignmentNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfig;
import com.ur.urcap.api.domain.program.nodes.builtin.configurations.assignmentnode.AssignmentNodeConfigFactory;

public interface AssignmentNode extends ProgramNode {

	AssignmentNodeConfigFactory getConfigFactory();

	AssignmentNode setConfig(AssignmentNodeConfig config);

	AssignmentNodeConfig getConfig();
}
