// Stand-in for the host program: gui.installation.RobotInstallationLookupService, plain.
package gui.installation;

public class RobotInstallationLookupService {}
