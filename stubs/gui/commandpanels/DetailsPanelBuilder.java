// Stand-in for the host program: gui.commandpanels.DetailsPanelBuilder, plain.
package gui.commandpanels;

public class DetailsPanelBuilder {}
