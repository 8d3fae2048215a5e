// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.structure.TreeNode: only the members this project uses.
package com.ur.urcap.api.domain.program.structure;

import com.ur.urcap.api.domain.program.nodes.ProgramNode;

import java.util.List;

public interface TreeNode {

	TreeNode addChild(ProgramNode programNode) throws TreeStructureException;

	TreeNode insertChildBefore(TreeNode existingChild, ProgramNode programNode) throws TreeStructureException;

	TreeNode insertChildAfter(TreeNode existingChild, ProgramNode programNode) throws TreeStructureException;

	void removeChild(TreeNode child) throws TreeStructureException;

	List<TreeNode> getChildren();

	ProgramNode getProgramNode();
}
