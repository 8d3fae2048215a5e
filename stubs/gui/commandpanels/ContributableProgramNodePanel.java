// Stand-in for the host program: gui.commandpanels.ContributableProgramNodePanel, plain.
package gui.commandpanels;

public class ContributableProgramNodePanel {}
