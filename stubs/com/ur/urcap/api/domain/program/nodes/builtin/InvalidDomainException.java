// Stand-in for the plug-in API type com.ur.urcap.api.domain.program.nodes.builtin.InvalidDomainException: only the members this project uses.
package com.ur.urcap.api.domain.program.nodes.builtin;

public class InvalidDomainException extends Exception {

	public InvalidDomainException(String message) {
		super(message);
	}
}
