// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.FolderNode: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

public interface FolderNode extends ProgramNode {

	FolderNode setName(String name);

	String getName();
}
