// Stand-in for the host program: gui.installation.InstallationNode, plain.
package gui.installation;

public class InstallationNode {}
