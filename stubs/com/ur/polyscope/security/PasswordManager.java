// Stand-in for the host program: com.ur.polyscope.security.PasswordManager, plain.
package com.ur.polyscope.security;

public class PasswordManager {

	public enum Lock {
		GENERAL
	}
}
