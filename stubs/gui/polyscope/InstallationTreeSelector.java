// Stand-in for the host program: gui.polyscope.InstallationTreeSelector, plain.
package gui.polyscope;

public class InstallationTreeSelector {}
