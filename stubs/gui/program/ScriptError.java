// Stand-in for the host program: gui.program.ScriptError, plain.
package gui.program;

public class ScriptError {}
