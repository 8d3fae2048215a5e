// Stand-in for the host program: gui.polyscope.program.IfNodeContextInsertRule, plain.
package gui.polyscope.program;

public class IfNodeContextInsertRule {}
