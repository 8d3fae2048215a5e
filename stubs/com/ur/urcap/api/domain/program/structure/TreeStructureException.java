// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.structure.TreeStructureException: only the members this project uses.
package com.ur.urcap.api.domain.program.structure;

public class TreeStructureException extends Exception {

	public TreeStructureException(String message) {
		super(message);
	}
}
