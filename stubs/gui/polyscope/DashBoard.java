// Stand-in for the host program: gui.polyscope.DashBoard, plain.
package gui.polyscope;

public class DashBoard {}
