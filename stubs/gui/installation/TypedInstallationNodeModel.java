// Stand-in for the host program: gui.installation.TypedInstallationNodeModel, plain.
package gui.installation;

public class TypedInstallationNodeModel {}
