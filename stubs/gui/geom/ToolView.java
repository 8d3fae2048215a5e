// Stand-in for the host program: gui.geom.ToolView, plain.
package gui.geom;

public class ToolView {}
