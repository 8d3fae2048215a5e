// Stand-in for the host program: com.ur.view.polyscope.module.ProgramModule, plain.
package com.ur.view.polyscope.module;

import com.ur.view.polyscope.persistence.PersistReader;
import com.ur.view.polyscope.persistence.PersistWriter;

import gui.program.ContributableProgramNode;
import gui.program.TypedProgramNodeModel;

import java.util.Map;

/**
 * Contributes program nodes to the host's program tree and persists them.
 */
public interface ProgramModule {
	interface ContributableProgramNodeFactory {
		ContributableProgramNode createNode(TypedProgramNodeModel model);
	}

	Map<String, ContributableProgramNodeFactory> getContributions();

	void marshal(ContributableProgramNode node, PersistWriter writer);

	ContributableProgramNode unmarshal(PersistReader reader);
}
