// Stand-in for the host program: gui.polyscope.program.IfNodeContextRemoveRule, plain.
package gui.polyscope.program;

public class IfNodeContextRemoveRule {}
