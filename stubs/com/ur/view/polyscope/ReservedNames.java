// Stand-in for the host program: com.ur.view.polyscope.ReservedNames, plain.
package com.ur.view.polyscope;

/**
 * Words of the robot script language that may not name a user function.
 */
public class ReservedNames {
	private static final String[] KEYWORDS = { "def", "end", "if", "elif", "else", "while", "for", "return", "break",
			"continue", "thread", "run", "join", "kill", "global", "local", "sec", "halt", "pass", "enter_critical",
			"exit_critical", "True", "False", "and", "or", "xor", "not" };

	private ReservedNames() {
	}

	public static String[] getAllKeywords() {
		return KEYWORDS.clone();
	}
}
