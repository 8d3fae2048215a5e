// Stand-in for the host program: gui.program.ScriptGenerator, plain.
package gui.program;

/**
 * Generates the script of a node; the stand-in generates none, so it never fails.
 */
public class ScriptGenerator {

	public boolean hasScriptError() {
		return false;
	}
}
