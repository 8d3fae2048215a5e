// Stand-in for the host program: gui.program.ScriptGenerator, plain.
package gui.program;

public class ScriptGenerator {}
