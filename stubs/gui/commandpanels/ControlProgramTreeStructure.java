// Stand-in for the host program: gui.commandpanels.ControlProgramTreeStructure, plain.
package gui.commandpanels;

public class ControlProgramTreeStructure {}
